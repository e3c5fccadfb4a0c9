package app.translate

/**
 * Counts one translation as used: a recording that reached its result takes one from the
 * remaining translations (TranslateRecordCallback 0, before the result opens).
 */
fun loadRemainingCount(fragment: TranslateRecordFragment) {
    // Adds -1, so 5 remaining translations become 4.
    fragment.appPreferences.addRemainingTranslations(-1)
}
