/*
 * Runs CameraFlashCoroutine on the IO dispatcher and suspends the caller until it finishes.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun splashInitSuspend(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        CameraFlashCoroutine(activity).run()
    }
}
