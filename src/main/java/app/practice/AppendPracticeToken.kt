package app.practice

// Unlocked practice keys are stored as one string, each key followed by '+'
suspend fun PracticeViewModel.appendPracticeToken(token: String) {
    // The key is appended without checking for an earlier copy. Unlocking "clicker" twice gives
    // "clicker+clicker+".
    val prefs = appPreferences.get()
    val current: String = prefs.unlockedPractices
    prefs.unlockedPractices = current + token + "+"
}
