package app.soundplayer

/**
 * Gives back the same key once the file is downloaded (or already was), otherwise null.
 */
internal suspend fun FlashAlertViewModel.resolveSoundFile(key: String): String? =
    if (downloadFileManager.get().downloadSound(key)) key else null
