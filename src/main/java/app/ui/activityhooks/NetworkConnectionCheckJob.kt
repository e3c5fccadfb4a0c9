package app.ui.activityhooks

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.delay
import app.util.isNetworkAvailable

internal class NetworkConnectionCheckJob(
    private val activity: BaseFeatureActivity<*, *>,
) {
    /**
     * Waits a second, then compares the connection with the last known state; when it comes back,
     * ads are prepared again, and each transition is logged as an analytics event.
     */
    suspend fun check() {
        // The one-second wait lets the reported change settle before the state is read.
        delay(1_000)
        // After the delay the activity may be gone; skipping also leaves the stored state
        // unchanged.
        if (activity.isDestroyed || activity.isFinishing) return

        val isConnected = activity.isNetworkAvailable()
        // Only an off-to-on transition reloads ads; repeated online reports do nothing.
        if (isConnected && !activity.viewModel.isNetworkConnected) {
            activity.prepareAds()
            activity.adsManager.logEvent("network_off_to_on")
            activity.updateAdState()
        }
        if (!isConnected && activity.viewModel.isNetworkConnected) {
            activity.adsManager.logEvent("network_on_to_off")
        }
        // Stored last so both comparisons above use the previous state.
        activity.viewModel.isNetworkConnected = isConnected
    }
}
