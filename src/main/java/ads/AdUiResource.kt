package ads

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import adplaces.BannerAdPlace

/** What the ad manager tells the screens about their banner and native slots (AdController.adStateFlow). */
/** The banner and native events carry their typed placement, which the banner container lays out. */
sealed class AdUiResource

/**
 * slotId tells several slots of one placement apart.
 */
class BannerAdLoading(val adPlace: BannerAdPlace, val slotId: Int) : AdUiResource()

class NativeAdLoading(val adPlace: NativeAdPlace, val slotId: Int) : AdUiResource()

class BannerAdLoaded(val adPlace: BannerAdPlace, val slotId: Int, val ad: AdView) : AdUiResource()

class NativeAdLoaded(val adPlace: NativeAdPlace, val slotId: Int, val ad: NativeAd) : AdUiResource()

/**
 * Carries only ids, since the slot is emptied and there is no ad to pass.
 */
class AdHidden(val placeId: String, val slotId: Int) : AdUiResource()

/** The end of a full-screen ad (AdController.interstitialStateFlow). */
sealed class AdShowResource

/** isSuccess: the caller's action may go on (for a rewarded ad: the reward was earned, data is its amount). */
class AdShowResult(val placeId: String, val isSuccess: Boolean, val data: Any?, val state: AdShowState) : AdShowResource()

/**
 * Why the full-screen ad ended; isSuccess alone does not tell a skip from a close.
 */
sealed class AdShowState

object AdClosed : AdShowState()

object AdFailed : AdShowState()

object AdSkipped : AdShowState()

object AdNotReady : AdShowState()
