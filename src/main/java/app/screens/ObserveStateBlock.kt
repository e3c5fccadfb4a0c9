package app.screens

import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to a flow that the introduction v2 activity collects; kind 2, as in ScreenStateObserver,
 * is the end of a full-screen ad: interstitial readiness is read again.
 */
class ObserveStateBlock(private val activity: IntroductionV2Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The emitted value is ignored. Each emission copies the presenter's current readiness
        // into the view model.
        activity.viewModel.isInterstitialReady = activity.presenter.isInterstitialReady
    }
}
