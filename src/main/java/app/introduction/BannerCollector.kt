/*
 * Feeds every value of a shared flow into the banner branch of IntroActionCollector, for as long
 * as the flow is collected.
 */
package app.introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity
import kotlinx.coroutines.flow.SharedFlow

class BannerCollector(
    private val stateFlow: SharedFlow<*>,
    private val activity: IntroductionActivity,
) {
    /**
     * Never returns normally, because collecting a SharedFlow only ends by cancellation.
     */
    suspend fun create() {
        stateFlow.collect(
            IntroActionCollector(activity, 0)
        )
    }
}
