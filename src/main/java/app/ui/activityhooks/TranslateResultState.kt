package app.ui.activityhooks

/**
 * The state of a translation on the result screen.
 */
sealed class TranslateResultState

/** A translation is being built; progress is in percent. */
data class TranslateResultLoading(val progress: Int) : TranslateResultState()

/** The translation is ready: a sound item for human input, a phrase for pet input. */
data class TranslateResultSuccess<T>(val data: T) : TranslateResultState()

/** No translation was started because the device is offline. */
object TranslateResultNoInternet : TranslateResultState()
