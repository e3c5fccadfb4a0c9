package core

import android.app.Activity
import android.content.Context
import app.util.hideLoadingView
import app.util.isNetworkAvailable

/** The connection check and the loading overlay, as the template result screen calls them. */
object ContextUtils {
    /**
     * Forwards to the Context extension of the same name, with no check of its own.
     */
    fun isNetworkAvailable(context: Context): Boolean = context.isNetworkAvailable()

    /** The screen's content is ready: the loading overlay goes. */
    fun prepareScreen(activity: Activity) = activity.hideLoadingView()
}
