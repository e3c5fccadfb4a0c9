package dialogs

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the app's store page: the store app if there is one, else the web page. */
class RateHelper(private val activity: Activity) {
    fun openStore() {
        val id = activity.packageName
        try {
            // The market: scheme needs a store app. Without one, ActivityNotFoundException sends
            // the user to the web page.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
        } catch (e: ActivityNotFoundException) {
            // This start is not caught, so a device that cannot open the link throws.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
            )
        }
    }
}
