package common

/**
 * The result screen's player state when its sound file could not be had.
 */
class FailedState
