/*
 * Feeds every value from the shared flow into step3Collector; it never returns normally.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun splashStep3Action(flow: SharedFlow<*>, activity: SplashActivity) {
    flow.collect(activity.step3Collector)
}
