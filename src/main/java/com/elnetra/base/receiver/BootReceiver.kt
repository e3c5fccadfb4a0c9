package com.elnetra.base.receiver

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util2.AppPreferences
import reminder.ShortcutHelper

/**
 * Re-schedules the reminder alarm after the device has booted.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context nothing can be cancelled or rescheduled, so the broadcast is ignored.
        if (context == null) return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // cancel the pending alarm before scheduling it again
        ShortcutHelper.createAlarmIntent(context).also { alarmManager.cancel(it) }

        // Stored before rescheduleAlarm runs, so the flag is already true while scheduling.
        AppPreferences(context).bootCompleted = true

        //start alarm schedule
        ShortcutHelper.rescheduleAlarm(context)
    }
}
