/*
 * Waits the placement's configured delay, then attaches the callback and shows the held app-open
 * ad, pausing and dropping the manager's timer.
 */
package app.ads2

import adplaces.AppOpenAdPlace
import android.app.Activity
import android.util.Log
import app.ads.holder.AppOpenAdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showAppOpenAdCoroutine(
    placement: String,
    state: AppOpenAdHolder,
    callback: AppOpenFullScreenCallback,
    activity: Activity,
    manager: AdSettings
) {
    // Throws ClassCastException if the holder's place is not an AppOpenAdPlace.
    val adPlace = state.adPlace as AppOpenAdPlace
    Log.i("AdmobManager", "AppOpenAd $placement delay before show ${adPlace.delayMillis}")
    withContext(Dispatchers.IO) {
        val adPlace = state.adPlace as AppOpenAdPlace
        delay(adPlace.delayMillis)
    }
    Log.i("AdmobManager", "AppOpenAd $placement start show ")
    // If no ad is loaded, the ?. calls skip both steps, but the timer is still paused and cleared.
    state.appOpenAd?.fullScreenContentCallback = callback
    state.appOpenAd?.show(activity)
    manager.timer?.pause()
    manager.timer = null
}
