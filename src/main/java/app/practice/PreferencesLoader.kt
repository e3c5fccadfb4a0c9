/*
 * Loads the practice list from the preferences and publishes it to the view model's state flow.
 */
package app.practice

internal suspend fun PracticeViewModel.loadPractices() {
    _practices.value = loadPracticeList(appPreferences.get())
}
