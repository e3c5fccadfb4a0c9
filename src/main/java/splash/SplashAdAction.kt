package splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the splash ad again once the screen is in the foreground (an ad kept because the app was not). */
class SplashAdAction(private val activity: SplashActivity, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored; showing the ad depends only on the activity.
        SplashActivity.showSplashAd(activity)
    }
}
