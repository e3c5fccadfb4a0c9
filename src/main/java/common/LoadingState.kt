package common

/**
 * The result screen's player state while its sound file is not loaded yet.
 */
class LoadingState
