/*
 * Collects the shared flow with step5Collector while the activity is at least CREATED. It restarts
 * on each return and suspends until destroyed.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun launchSplashStep5Action(activity: AppCompatActivity, flow: SharedFlow<*>, splashActivity: SplashActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { splashStep5Action(flow, splashActivity) }
}
