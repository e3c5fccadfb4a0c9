package app.ads2.ext

import android.app.Activity
import adplaces.BannerAdPlace
import ads.AdController
import ads.AdUiResource
import ads.BannerAdLoaded
import ads.NativeAdLoaded
import ads.NativeAdPlace
import app.ads.holder.BannerAdHolder
import app.ads.holder.NativeAdHolder
import app.ads2.AdmobManager

/**
 * The loaded ad that the manager holds for an inline placement, as the event that a list shows
 * it with; null while none is loaded.
 */
fun AdController.getAd(placeName: String): AdUiResource? {
    // This throws ClassCastException for any AdController that is not an AdmobManager.
    val manager = this as AdmobManager
    val place = manager.getAdPlace(placeName) ?: return null
    // Only a ready holder gives an ad. After markForReload or hideAd this returns null.
    return when (val holder = manager.adCacheByKey[place.placement().defaultHolderKey]) {
        is BannerAdHolder -> holder.bannerAd?.takeIf { holder.isReady }
            ?.let { BannerAdLoaded(place as BannerAdPlace, holder.mode, it) }
        is NativeAdHolder -> holder.nativeAd?.takeIf { holder.isReady }
            ?.let { NativeAdLoaded(place as NativeAdPlace, holder.mode, it) }
        else -> null
    }
}

/** Loads and shows a banner or native placement (the half-screen size comes from the placement). */
fun AdController.requestBannerAd(activity: Activity, placeName: String, isHalfScreenBanner: Boolean) {
    loadBanner(activity, placeName)
}

/**
 * Loads a placement's ad without showing it: a full-screen one is kept ready, a banner or native
 * one (the sounds grid's inline item) is held until the screen shows it.
 */
fun AdController.requestInterstitialAd(activity: Activity, placeName: String) {
    // loadAdForPlace with show false sends a full-screen placement to loadInterstitial, so this
    // preloads any ad type.
    preloadBanner(activity, placeName)
}
