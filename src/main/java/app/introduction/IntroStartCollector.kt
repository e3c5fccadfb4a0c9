/*
 * Collects the banner flow only while the activity is at least CREATED. The collection is
 * cancelled when the activity drops below that state and restarted when it returns.
 */
package app.introduction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.introduction.IntroductionActivity
import kotlinx.coroutines.flow.SharedFlow

class IntroStartCollector(
    private val activity: IntroductionActivity,
    private val flow: SharedFlow<*>,
    private val intro: IntroductionActivity,
) {
    /**
     * Suspends until the activity's lifecycle is destroyed.
     */
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            BannerCollector(flow, intro).create()
        }
    }
}
