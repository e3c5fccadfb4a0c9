/*
 * Turns ConnectivityManager network events into updates on one target chosen by kind. Kind 0 sets
 * a connection flag, kind 1 folds each event into an AdPlacementState held in a state that
 * supports compareAndSet, and kind 2 asks a handler to reconnect. Not every kind handles every
 * event, and unhandled events fall back to the platform's default callback.
 */
package app.dispatch2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import base.AdPlacementState
import base.ManagerHolder
import connection.ConnectionHolder
import network.ReconnectHolder

class NetworkStateCallback(
    val target: Any?, val kind: Int
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // This else branch also catches any value besides 0, 1 and 2, so all those kinds are cast
        // to ReconnectHolder.
        when (kind) {
            0 -> {
                val holder = target as ConnectionHolder
                holder.setConnected(true)
            }
            1 -> {
                val holder = target as ManagerHolder
                // Reads the state, computes the new one and retries if another thread replaced it
                // in between, so concurrent callbacks never lose each other's updates.
                do {
                    val currentState = holder.state.value
                    var newState = AdPlacementState.update(currentState, false, null, true, false, 11)
                } while (!holder.state.compareAndSet(currentState, newState))
            }
            else -> {
                val holder = target as ReconnectHolder
                holder.handler.reconnect()
            }
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            // Kind 0 is not handled here, so a ConnectionHolder ignores block changes; only kind 1
            // records them and kind 2 reacts to them.
            1 -> {
                val holder = target as ManagerHolder
                do {
                    val currentState = holder.state.value
                    var newState = AdPlacementState.update(currentState, false, null, false, blocked, 7)
                } while (!holder.state.compareAndSet(currentState, newState))
            }
            2 -> {
                val holder = target as ReconnectHolder
                // Reconnects only when the network becomes unblocked; becoming blocked does
                // nothing.
                if (!blocked) holder.handler.reconnect()
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            1 -> {
                val holder = target as ManagerHolder
                do {
                    val currentState = holder.state.value
                    // Only this event passes the new capabilities; the other events pass null in
                    // that position.
                    var newState = AdPlacementState.update(
                        currentState, false, networkCapabilities, false, false, 13
                    )
                } while (!holder.state.compareAndSet(currentState, newState))
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val holder = target as ConnectionHolder
                holder.setConnected(false)
            }
            1 -> {
                val holder = target as ManagerHolder
                do {
                    val currentState = holder.state.value
                    // onLost and onUnavailable build the same update, so both end in the same
                    // state change.
                    var newState = AdPlacementState.update(currentState, false, null, false, false, 9)
                } while (!holder.state.compareAndSet(currentState, newState))
            }
            else -> super.onLost(network)
        }
    }

    override fun onUnavailable() {
        when (kind) {
            1 -> {
                val holder = target as ManagerHolder
                do {
                    val currentState = holder.state.value
                    var newState = AdPlacementState.update(currentState, false, null, false, false, 9)
                } while (!holder.state.compareAndSet(currentState, newState))
            }
            else -> super.onUnavailable()
        }
    }
}
