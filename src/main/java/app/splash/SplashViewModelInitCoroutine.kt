package app.splash

/**
 * The view model's start-up work, run on the IO dispatcher: it creates the lazily injected
 * preferences and analytics there, so the splash never reads the preference file on the main thread.
 */
class SplashViewModelInitCoroutine(private val viewModel: SplashViewModel) {
    fun run() {
        // Each get() only forces creation; the instances are not kept here.
        viewModel.appPreferences.get()
        viewModel.analyticsManager.get()
    }
}
