package app.permission.micro

import android.Manifest

/** The permission step that follows the main screen: notifications. */
object NextEvent {
    const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
}
