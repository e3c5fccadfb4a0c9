package splash

import androidx.activity.OnBackPressedCallback

/** Back does nothing on the splash: it leaves on its own. */
class SplashBackCallback : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so it swallows every back press while registered.
     */
    override fun handleOnBackPressed() {}
}
