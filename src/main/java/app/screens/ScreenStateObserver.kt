package app.screens

import android.util.Log

/**
 * Reacts to one of the flows that BaseFragment.observeViewModel collects: 0 network, 1 restart,
 * 2 the end of a full-screen ad (interstitial readiness is read again), 3 an ad showing full screen.
 */
class ScreenStateObserver(private val fragment: BaseFragment<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> Log.i("FragmentScreen", "${fragment.javaClass.simpleName} network connected = $value")
            // Only a value of exactly true logs; false and null are ignored.
            1 -> if (value == true) Log.i("FragmentScreen", "${fragment.javaClass.simpleName} restart app")
            // The value is ignored here; readiness is read fresh from the ads manager.
            2 -> fragment.screenNavigator.isInterstitialReady = fragment.adsManager.isInterstitialReady
            else -> fragment.screenNavigator.isShowingAdScreen = value == true
        }
    }
}
