/*
 * Sharing commands START, STOP and STOP_AND_RESET_REPLAY_CACHE; NotStartPredicate maps every value
 * except START to true.
 */
package coroutines;

public enum SharingCommand {

    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
