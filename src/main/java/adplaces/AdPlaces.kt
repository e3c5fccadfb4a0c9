/*
 * Wraps an AdPlaceModel as typed placements. Each class reads its model's fields through getters
 * and reports its format through adType. Nothing is cached: every getter reads the model again.
 */
package adplaces

import app.ads.type.AdType
import app.ads.type.AppOpenType
import app.ads.type.BannerType
import app.ads.type.InterstitialType
import app.ads.type.RewardedInterstitialType
import app.ads.type.RewardedType
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import placement.AdPlace

class AppOpenAdPlace(model: AdPlaceModel) : AdPlace(model) {
    /**
     * A delay that the model leaves out counts as zero.
     */
    val delayMillis: Long
        get() = model.appOpenDelayBeforeShowMillis ?: 0L

    override fun adType(): AdType = AppOpenType
}

/** An interstitial, rewarded or rewarded-interstitial placement. */
class FullScreenAdPlace(model: AdPlaceModel) : AdPlace(model) {
    /**
     * Only these two exact ad_type strings pick a rewarded format. Any other value, null included,
     * gives an interstitial.
     */
    override fun adType(): AdType = when (model.adType) {
        "rewarded" -> RewardedType
        "rewarded_interstitial" -> RewardedInterstitialType
        else -> InterstitialType
    }
}

class BannerAdPlace(model: AdPlaceModel) : AdPlace(model) {
    /** The unit for the plain (non-collapsible) banner. */
    val unitIdNonCollapsible: String
        get() = model.adId.orEmpty()
    /**
     * Looked up on each read; an unknown banner_type gives the plain anchored style.
     */
    val style: adplace.BannerStyle
        get() = adplace.bannerStyleOf(model.bannerType)
    /**
     * Margins truncate the model's Float toward zero, so 12.7 becomes 12; null stays null.
     */
    val marginStart: Int? get() = model.marginLeft?.toInt()
    val marginEnd: Int? get() = model.marginRight?.toInt()
    val marginTop: Int? get() = model.marginTop?.toInt()
    val marginBottom: Int? get() = model.marginBottom?.toInt()

    override fun adType(): AdType = BannerType
}

typealias NativeAdPlace = ads.NativeAdPlace
