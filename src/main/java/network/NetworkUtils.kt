package network

import android.content.Context
import app.util.isNetworkAvailable

/** Connectivity checks for the screens that read them through this name. */
object NetworkUtils {
    /**
     * Gives the same answer as the context extension it calls.
     */
    fun isConnected(context: Context): Boolean = context.isNetworkAvailable()
}
