/*
 * Creates the daily reminder channel and posts notifications on it through
 * NotificationManagerCompat. On API 26 and later, createChannel has to run before
 * showNotification, since the system does not show a notification whose channel does not exist.
 * Every post uses the same notification id, so a new reminder replaces one that is still showing
 * rather than stacking.
 */
package notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.elnetra.android.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Posts the app's notifications (the daily reminder) on its one channel. */
@Singleton
class NotificationHelper @Inject constructor(@ApplicationContext val context: Context) {

    /**
     * A main-dispatcher scope whose supervisor job keeps one failed child from cancelling the
     * others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Flags for callers' pending intents: update an existing matching intent's extras, and
     * immutable, since API 31 and later require either the mutable or the immutable flag.
     */
    val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

    fun createChannel() {
        // Channels exist only from API 26. Creating a channel whose id already exists adds no
        // second channel, so repeated calls do no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /** Without the notification permission (API 33+) nothing is posted. */
    fun showNotification(title: String, description: String, pendingIntent: PendingIntent) {
        // The runtime notification permission exists only from API 33, so older versions skip this
        // check and always post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(description)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The fixed NOTIFICATION_ID means at most one of these notifications is shown at a time,
        // and auto-cancel removes it when tapped.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily_reminder"
        const val NOTIFICATION_ID = 114
    }
}
