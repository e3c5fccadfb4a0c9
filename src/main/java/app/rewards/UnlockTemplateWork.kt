package app.rewards

/** Adds the rewarded template's id to the unlocked ids in the preferences ("3,12," and so on). */
fun unlockTemplateWork(fragment: SoundsFragment) {
    val preferences = fragment.appPreferences
    // Each id is followed by a comma: "" becomes "3,", then "3,12,". The same id is appended again
    // if it is unlocked again.
    preferences.unlockedSound = preferences.unlockedSound + "${fragment.viewModel.rewardedTemplate.templateId},"
}
