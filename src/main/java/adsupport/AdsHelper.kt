package adsupport

import ads.AdController
import android.app.Activity
import android.content.Context

/** The ad calls of the template result screen, on the app's AdController. */
object AdsHelper {
    /**
     * Forwards to the shared helper, so the result screen needs only this object.
     */
    fun isRtl(context: Context): Boolean = app.util2.isRtl(context)

    /** Loads a banner or native placement without showing it yet. */
    fun preloadAd(adController: AdController, activity: Activity, placeName: String) =
        adController.preloadBanner(activity, placeName)

    /** Loads the full-screen ad that a button (here: back) shows. */
    fun preloadActionAd(adController: AdController, activity: Activity, placeName: String) =
        adController.loadInterstitial(activity, placeName)

    /** Loads a result slot's ad without showing it yet. */
    fun preloadResultAd(adController: AdController, activity: Activity, placeName: String) =
        adController.preloadBanner(activity, placeName)

    /** Shows a result slot's ad, loading a new one when the last was taken. */
    fun refreshResultAd(adController: AdController, activity: Activity, placeName: String) =
        adController.loadBanner(activity, placeName)

    /** Takes the placement's ad out of its slot. */
    fun hideAd(adController: AdController, activity: Activity, placeName: String) =
        adController.hideAd(activity, placeName, false)
}
