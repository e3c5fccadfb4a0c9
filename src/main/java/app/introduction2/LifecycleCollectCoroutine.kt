package app.introduction2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.screens.ObserveStateBlock
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import kotlinx.coroutines.flow.SharedFlow

/** Collects [source] into the activity's state observer while it is at least CREATED. */
internal suspend fun collectLifecycle(
    activity: IntroductionV2Activity,
    source: SharedFlow<Any?>,
    hostActivity: IntroductionV2Activity,
) {
    // Collection stops when the lifecycle drops below CREATED and restarts from scratch when it
    // comes back, so values are not collected while destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        source.collect(ObserveStateBlock(hostActivity, 2))
    }
}
