/*
 * Copies a Boolean flow into a MutableStateFlow, starting and stopping the copy according to a
 * SharingStarted strategy that watches the state flow's subscriber count.
 */
package coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

// Collects the upstream into the shared flow as the sharing strategy demands.
suspend fun dispatcherSwitchAction(dispatcher: SharingStarted, scope: Flow<Boolean>, flow: MutableStateFlow<Boolean>, flag: Boolean) {
    // Eagerly collects at once, Lazily waits for the first subscriber and then collects for good,
    // and any other strategy follows its commands.
    if (dispatcher === SharingStarted.Eagerly) scope.collect(flow)
    else if (dispatcher !== SharingStarted.Lazily) dispatcher.command(flow.subscriptionCount)
        .distinctUntilChanged()
        .collectLatest { command ->
            when (command) {
                // collectLatest cancels a running collection when a new command arrives, so STOP
                // ends the copying.
                SharingCommand.START -> scope.collect(flow)
                SharingCommand.STOP -> {}
                // tryEmit on a MutableStateFlow always succeeds, so the value resets to flag.
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> flow.tryEmit(flag)
            }
        }
    else { flow.subscriptionCount.first { it > 0 }; scope.collect(flow) }
}
