package app.ui.activityhooks

/**
 * The sound player's file state; progress is in percent, 0 until the file is ready.
 */
open class SoundState(val progress: Int)

/** The file is being fetched. */
class LoadingState(progress: Int) : SoundState(progress)

/** The file is on the device at path, ready for the player. */
class SuccessState(val path: String) : SoundState(100)

/** The file could not be fetched. */
class ErrorState : SoundState(0)
