/*
 * Reads the stored daily reminder index, picks the matching title and description, and builds a
 * PendingIntent that opens the launcher activity with a flag extra. It posts the notification on
 * the notification helper's coroutine scope. Whether or not a notification is shown, the next
 * alarm is then scheduled through ShortcutHelper.
 */
package com.elnetra.base.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elnetra.base.BaseApp
import app.util.StringRes
import kotlinx.coroutines.launch
import launcher.ShortcutIntents
import app.util2.AppPreferences
import reminder.ShortcutHelper

/**
 * Shows the daily reminder notification and schedules the next alarm.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context the method returns before rescheduling, so no next alarm is set.
        if (context == null) return

        // The cast requires the application class to be BaseApp; any other class throws
        // ClassCastException here.
        val notificationHelper = (context.applicationContext as BaseApp).notificationHelper
        var title = ""
        var description = ""
        // Strings and preferences are read through the helper's context, not the receiver's
        // context.
        val appContext = notificationHelper.context
        val preferences = AppPreferences(appContext)

        // An unknown reminder index shows no notification
        run {
            // Indexes 1 to 10 select the matching string pair; for example, 3 picks
            // schedule_daily_title_3 and schedule_daily_des_3. Any other value hits return@run,
            // which leaves only the run block and falls through to the reschedule.
            when (preferences.dailyReminderIndex) {
                1 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_1)
                    description = appContext.getString(StringRes.schedule_daily_des_1)
                }
                2 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_2)
                    description = appContext.getString(StringRes.schedule_daily_des_2)
                }
                3 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_3)
                    description = appContext.getString(StringRes.schedule_daily_des_3)
                }
                4 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_4)
                    description = appContext.getString(StringRes.schedule_daily_des_4)
                }
                5 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_5)
                    description = appContext.getString(StringRes.schedule_daily_des_5)
                }
                6 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_6)
                    description = appContext.getString(StringRes.schedule_daily_des_6)
                }
                7 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_7)
                    description = appContext.getString(StringRes.schedule_daily_des_7)
                }
                8 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_8)
                    description = appContext.getString(StringRes.schedule_daily_des_8)
                }
                9 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_9)
                    description = appContext.getString(StringRes.schedule_daily_des_9)
                }
                10 -> {
                    title = appContext.getString(StringRes.schedule_daily_title_10)
                    description = appContext.getString(StringRes.schedule_daily_des_10)
                }
                else -> return@run
            }

            val launchIntent = Intent(Intent.ACTION_VIEW, null, appContext, ShortcutIntents.launcherActivity)
            val bundle = Bundle()
            // The boolean extra tags the launch as coming from this daily notification.
            bundle.putBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", true)
            launchIntent.putExtras(bundle)
            // NEW_TASK is required to start an activity from a non-activity context, and
            // CLEAR_TASK clears the existing task first.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Request code 114 identifies this PendingIntent; the helper supplies its flags.
            val pendingIntent = PendingIntent.getActivity(
                appContext,
                114,
                launchIntent,
                notificationHelper.pendingIntentFlags
            )
            // The launch does not wait for the notification, so onReceive goes on to the
            // reschedule before it is shown.
            notificationHelper.scope.launch {
                notificationHelper.showNotification(title, description, pendingIntent)
            }
        }

        //start alarm schedule
        ShortcutHelper.rescheduleAlarm(context)
    }
}
