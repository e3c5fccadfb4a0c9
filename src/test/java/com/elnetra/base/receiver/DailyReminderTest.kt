/*
 * Starts SplashActivity and checks what it sets up: an AlarmManager alarm for the daily reminder
 * and two dynamic launcher shortcuts. startTheApp starts the manifest's content providers and
 * marks the network online before every test. fire builds the receiver named in a PendingIntent's
 * saved intent and calls onReceive, so each alarm is fired by hand and checked in between. The
 * reminder index in AppPreferences is expected to go from 1 to 2 after a post and to wrap from 10
 * to 1.
 */
package com.elnetra.base.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util2.AppPreferences
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import reminder.ShortcutHelper
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** The daily reminder and the launcher shortcuts, as the splash sets them up on the app's start. */
@RunWith(RobolectricTestRunner::class)
class DailyReminderTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * These are getters, so each read queries the shadows again and reflects the current state.
     */
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)
    private val alarms get() = shadowOf(alarmManager).scheduledAlarms
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    private val shortcuts get() = app.getSystemService(ShortcutManager::class.java).dynamicShortcuts

    @Before
    fun startTheApp() {
        // The system starts the manifest's providers (WorkManager's among them) with the process; the device is online.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Acquiring and closing a client is enough to create each provider.
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /**
     * closeAfterTest lets closeScreens tear the activity down after each test.
     */
    private fun launch(intent: Intent) = Robolectric.buildActivity(SplashActivity::class.java, intent).closeAfterTest().setup()

    /** What the system does when a broadcast's PendingIntent fires: the named receiver gets its intent. */
    private fun fire(intent: Intent) =
        (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun splashArmsTheReminderWhoseAlarmPostsTheNotificationAndABootReArmsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash arms the alarm and adds the shortcuts asynchronously, so both are awaited
        // together.
        idleUntil { alarms.isNotEmpty() && shortcuts.size == 2 }
        assertEquals(listOf("uninstall", "translate"), shortcuts.map { it.id })

        // The alarm goes off: the first reminder is posted, opening the splash, and the next one is armed.
        val alarm = alarms.single().operation
        // The alarm is cancelled before firing, so the count of 1 below can only be the newly
        // armed alarm.
        alarmManager.cancel(alarm)
        fire(shadowOf(alarm).savedIntent)
        idleUntil { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals(app.getString(R.string.schedule_daily_title_1), shadowOf(notification).contentTitle)
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("EXTRA_SCHEDULE_DAILY_NOTIFICATION", false))
        // Posting the first reminder is expected to move the index to 2.
        assertEquals(2, AppPreferences(app).dailyReminderIndex)
        assertEquals(1, alarms.size)

        // A reboot loses the alarm; the boot receiver arms the pending reminder again with the same text.
        alarmManager.cancel(alarm)
        // fire builds BootReceiver through its no-argument constructor; it must arm one alarm and
        // leave the index at 2.
        fire(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver::class.java))
        assertEquals(1, alarms.size)
        assertEquals(2, AppPreferences(app).dailyReminderIndex)
    }

    @Test
    fun withoutTheNotificationPermissionTheTenthReminderPostsNothingAndTheFirstComesNext() {
        // Sets up the state as if the reminder was scheduled and enabled with the tenth reminder
        // due.
        AppPreferences(app).apply { dailyScheduled = true; scheduleEnabled = true; dailyReminderIndex = 10 }
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Fires the alarm's PendingIntent straight away, without starting the splash first.
        fire(shadowOf(ShortcutHelper.createAlarmIntent(app)).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.isEmpty())
        assertEquals(1, alarms.size)
        // Nothing is posted, yet the next alarm is armed and the index wraps from 10 to 1.
        assertEquals(1, AppPreferences(app).dailyReminderIndex)
    }

    @Test
    fun uninstallShortcutLeadsTheSplashToTheUninstallScreen() {
        val first = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil { shortcuts.size == 2 }
        // The first splash is finished and nextStartedActivity is drained, so the assertion below
        // sees only what the shortcut launch starts.
        first.pause().stop().destroy()
        while (shadowOf(app).nextStartedActivity != null) continue

        launch(shortcuts.first { it.id == "uninstall" }.intent!!)
        // A limit of 30 is passed to idleUntil for the splash to start its next activity.
        idleUntil(30) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UninstallActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
