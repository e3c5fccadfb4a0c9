package common

import ads.AdController
import android.app.Activity

/** Loads the interstitial of [placeName] ahead of its show. */
fun preloadAd(adController: AdController, activity: Activity, placeName: String) =
    adController.loadInterstitial(activity, placeName)

/** Loads the banner of [placeName]; the screen's container shows it from the ad state. */
fun showBannerAd(adController: AdController, activity: Activity, placeName: String) =
    adController.loadBanner(activity, placeName)

/**
 * This is the counterpart of showBannerAd and must be called with the same placeName to hide that
 * banner.
 */
fun hideBannerAd(adController: AdController, activity: Activity, placeName: String) =
    adController.hideAd(activity, placeName, false)
