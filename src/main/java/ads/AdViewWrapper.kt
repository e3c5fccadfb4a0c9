package ads

import adplaces.BannerAdPlace
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd

/** A placement's cached banner or native ad for a slot, or the empty slot while none is ready. */
sealed class AdViewWrapper

class BannerViewWrapper(val adView: AdView, val adPlace: BannerAdPlace, val slotId: Int) : AdViewWrapper()

/**
 * The empty variants keep the placement and slot, so the slot can be laid out before its ad
 * arrives.
 */
class EmptyBannerView(val adPlace: BannerAdPlace, val slotId: Int) : AdViewWrapper()

class NativeViewWrapper(val nativeAd: NativeAd, val adPlace: NativeAdPlace, val slotId: Int) : AdViewWrapper()

class EmptyNativeView(val adPlace: NativeAdPlace, val slotId: Int) : AdViewWrapper()
