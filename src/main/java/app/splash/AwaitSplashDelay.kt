package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun awaitSplashDelay(splashActivity: SplashActivity) {
    val config = splashActivity.remoteConfigRepository.get().getSplashScreenConfig()
    delay(config.splashDelay)
    // Set only after the full remote delay elapses; cancellation leaves it false.
    splashActivity.viewModel.isSplashDelayDone = true
}
