package common

/**
 * The result screen's player state once its sound file is there.
 */
class SuccessState<T>(val data: T)
