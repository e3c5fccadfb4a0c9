/*
 * Waits for the delay set in remote config, then moves the intro pager to its final page and tells
 * the activity that the timer made the move.
 */
package app.introduction2

import app.dashboard.RemoteConfigRepository as RemoteConfigRepositoryImpl
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import kotlinx.coroutines.delay

/** Waits the configured number of seconds, then jumps to the last intro page. */
internal suspend fun autoAdvance(activity: IntroductionV2Activity) {
    val delayMs = (activity.remoteConfig as RemoteConfigRepositoryImpl).getIntroScreenConfig()
        .autoAdvanceDelaySeconds * 1000L
    // delay is cancellable, so if the calling scope is cancelled first, the pager never moves.
    delay(delayMs)
    val pager = activity.binding.viewPager
    val lastIndex = (pager.adapter as IntroPagerAdapter).pageKeys.size - 1
    pager.setCurrentItem(lastIndex, true)
    activity.scrollToLastPage(isGotWithTimer = true)
}
