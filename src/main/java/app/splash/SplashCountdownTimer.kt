/*
 * Drives the splash progress bar from a countdown and decides on each tick when to show the splash
 * ad or move on. Progress is kept in the activity's view model, which showSplashAd and
 * proceedIfReady use; onFinish marks the timer done and moves on.
 */
package app.splash

import session.TickTimer
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import util.launchInLifecycle

class SplashCountdownTimer(
    private val activity: SplashActivity,
    private val remaining: Long,
    millisInFuture: Long
) : TickTimer(millisInFuture, 100) {
    override fun onTick(millisUntilFinished: Long) {
        with(activity) {
            // Progress is elapsed time: with totalDuration 5000 and 3200 ms left, progress is
            // 1800.
            viewModel.currentProgress = viewModel.totalDuration - millisUntilFinished
            val currentMillis =
                viewModel.currentProgress.toInt() % (viewModel.maxDuration.toInt() + 100)
            binding.progressIndicator.setProgressCompat(
                currentMillis,
                currentMillis != 0
            )
            if (viewModel.appOpenAdShown) {
                // Wait for a minimum progress unless that wait is skipped
                if ((viewModel.skipMinProgress || viewModel.currentProgress >= 15) &&
                    viewModel.currentProgress >= remaining
                ) {
                    // Clearing the flag makes this branch run only once while ticks keep arriving.
                    viewModel.appOpenAdShown = false
                    activity.launchInLifecycle {
                        if (viewModel.rewardedReady) {
                            // Within the last 5 ms of the total, the timer is paused before the
                            // 1500 ms wait.
                            if (viewModel.currentProgress > viewModel.totalDuration - 5)
                                countdownTimer?.pause()
                            withContext(Dispatchers.IO) { delay(1500) }
                        }
                        showSplashAd()
                    }
                }
            } else if (viewModel.currentProgress >= viewModel.minSplashDuration) {
                // Past the minimum duration, the splash moves on only once the loading view is
                // shown.
                if (viewModel.loadingShown) {
                    proceedIfReady()
                }
            }
        }
    }

    override fun onFinish() {
        with(activity) {
            viewModel.timerFinished = true
            analyticsManager.get().logEvent("first_open_1_splash_pass_with_no_ads")
            proceedIfReady()
        }
    }
}
