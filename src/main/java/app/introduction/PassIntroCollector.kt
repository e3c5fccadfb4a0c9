/*
 * Feeds every value of a shared flow into the pass-intro branch of IntroActionCollector until it
 * is cancelled.
 */
package app.introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity
import kotlinx.coroutines.flow.SharedFlow

class PassIntroCollector(
    private val flow: SharedFlow<*>,
    private val activity: IntroductionActivity,
) {
    suspend fun create() {
        flow.collect(
            IntroActionCollector(activity, 1)
        )
    }
}
