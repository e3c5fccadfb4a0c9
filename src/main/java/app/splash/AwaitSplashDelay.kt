package app.splash

import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun awaitSplashDelay(splashActivity: SplashActivity) {
    val config = splashActivity.remoteConfigRepository.get().getSplashScreenConfig()
    delay(config.splashDelay)
    // Set only after the full remote delay elapses; cancellation leaves it false.
    splashActivity.viewModel.isSplashDelayDone = true
}

/** A native ad in the bottom slot waits the same remote splash delay as a banner. */
internal suspend fun AwaitNativeSplashDelay(splashActivity: SplashActivity) = awaitSplashDelay(splashActivity)
