/*
 * Collects the flow with the type 0 collector, which handles DashboardEvent values, while the
 * activity is at least CREATED. repeatOnLifecycle restarts collection whenever that state returns
 * and suspends until destruction.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun splashLifecycleLauncher(
    activity: AppCompatActivity,
    flow: SharedFlow<Any?>,
    splashActivity: SplashActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(SplashEventCollector(splashActivity, 0))
    }
}
