package app.soundplayer

/**
 * Gives back the same key when the file is already downloaded, otherwise null.
 */
internal suspend fun FlashAlertViewModel.resolveSoundFile(key: String): String? =
    if (downloadFileManager.get().hasFile(key)) key else null
