/*
 * Runs applyConfigAndShortcuts on the IO dispatcher and suspends until it finishes.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun launchConfigSetup(splashActivity: SplashActivity) {
    withContext(Dispatchers.IO) { applyConfigAndShortcuts(splashActivity) }
}
