package app.permission.micro

import android.Manifest

/** The permission step that follows the main screen: notifications. */
object NextEvent : MainAction(Manifest.permission.POST_NOTIFICATIONS) {
    /**
     * Same string as permission, as a compile-time constant.
     */
    const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
}
