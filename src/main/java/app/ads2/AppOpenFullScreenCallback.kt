/*
 * Handles the full-screen lifecycle callbacks of one placement's app-open ad, keeping the activity
 * window, the shared AdSettings and the AppOpenAdHolder in step. On show, it lays a white view
 * with id 9999 over the content root and makes the window ignore touches. On dismissal, it removes
 * that view, restores touches, resets the holder and asks for a reload. Both dismissal and show
 * failure clear isShowingAd. Events go out through configRepository, launched on the manager's
 * coroutine scope.
 */
package app.ads2

import adevents.AdFailedEvent
import adevents.AdShownEvent
import adevents.ReloadAdEvent
import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ads.holder.AppOpenAdHolder
import app.ads.holder.TimerState
import app.util.DimensionResources
import app.util.currentTimeSeconds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

class AppOpenFullScreenCallback(
    private val placement: String,
    private val activity: Activity,
    private val manager: AdSettings,
    private val state: AppOpenAdHolder
) : FullScreenContentCallback() {
    /**
     * A click asks the AdmobManager to preload this placement; if the controller is not an
     * AdmobManager, the cast throws ClassCastException.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        (manager.controller as AdmobManager).preloadPlace(placement)
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $placement dismissed")

        // Records the dismissal time in seconds as the timer start.
        TimerState.startedAt = currentTimeSeconds()
        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        // Finds the overlay that onAdShowedFullScreenContent added under id 9999.
        val dependRV = rootView.findViewById<View?>(9999)
        rootView.removeView(dependRV)
        // Undoes the touch block set on show, so the activity takes input again.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        manager.isShowingAd = false
        state.reset()
        // emit suspends, so it runs in the manager's scope rather than in this callback.
        manager.coroutineScope.launch {
            manager.configRepository.emit(ReloadAdEvent(placement))
        }
        manager.trackEvent(activity, "reopen_app")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $placement failed to show")

        Firebase.crashlytics.recordException(Throwable("AppOpenAd show failed $placement with code: ${adError.code}; ${adError.message}"))
        manager.isShowingAd = false
        val isLimit: Boolean
        // Code 3 leaves the holder untouched and skips reopen_app tracking; any other code resets
        // the holder first, and both paths report isLimit in the failed event.
        if (adError.code == 3) {
            isLimit = true
        } else {
            state.reset()
            manager.trackEvent(activity, "reopen_app")
            isLimit = false
        }
        manager.coroutineScope.launch {
            manager.configRepository.emit(
                AdFailedEvent(placement, isLimit)
            )
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        Log.i("AdmobManager", "AppOpenAd $placement showed")

        // Full-screen overlay that blocks touches on the activity while the ad is shown
        val rv = FrameLayout(activity)
        rv.id = 9999
        rv.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white))
        val params = FrameLayout.LayoutParams(
            rv.resources.getDimensionPixelSize(DimensionResources._160dp),
            rv.resources.getDimensionPixelSize(DimensionResources._160dp)
        )
        params.gravity = Gravity.CENTER

        val rootView = activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        // From here until dismissal clears this flag, the window receives no touches.
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // A width and height of -1 are MATCH_PARENT, so the overlay covers the whole content area.
        rootView.addView(rv, FrameLayout.LayoutParams(-1, -1))
        manager.coroutineScope.launch {
            manager.configRepository.emit(AdShownEvent(placement))
        }
    }
}
