package app.network

import android.app.Activity
import android.content.Context
import app.util.hideLoadingView
import app.util.isNetworkAvailable

/** Connection checks and the loading overlay, as the translate result screen calls them. */
object NetworkUtils {
    /**
     * Delegates to the Context extension; no check of its own.
     */
    fun isOnline(context: Context): Boolean = context.isNetworkAvailable()

    fun hideLoading(activity: Activity) = activity.hideLoadingView()
}
