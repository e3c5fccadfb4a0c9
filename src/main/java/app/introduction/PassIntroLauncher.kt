/*
 * Collects the pass-intro flow only while the activity is at least CREATED. The collection is
 * cancelled below that state and restarted when the activity returns to it.
 */
package app.introduction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.introduction.IntroductionActivity
import kotlinx.coroutines.flow.SharedFlow

class PassIntroLauncher(
    private val activity: IntroductionActivity,
    private val flow: SharedFlow<*>,
    private val intro: IntroductionActivity,
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            PassIntroCollector(flow, intro).create()
        }
    }
}
