package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.util2.AppPreferences
import java.util.Calendar

/**
 * The daily reminder: an inexact AlarmManager alarm that wakes ReminderReceiver, which shows the
 * reminder of dailyReminderIndex and calls rescheduleAlarm. The times come from the remote
 * schedule that the splash stores: scheduleFlagC days before the first reminder, at hour
 * scheduleFlagD and minute scheduleFlagE, then one every scheduleFlagF days.
 */
object ShortcutHelper {
    private const val REQUEST_CODE = 115
    private const val REMINDER_COUNT = 10

    fun createAlarmIntent(context: Context): PendingIntent {
        // The receiver is named by its class string, so the name must match the manifest.
        val intent = Intent().setClassName(context, "com.elnetra.base.receiver.ReminderReceiver")
        // The fixed request code and UPDATE_CURRENT give the same PendingIntent each time, so a
        // new alarm replaces the pending one.
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /** Starts the reminders from the first one. */
    fun scheduleDaily(context: Context) {
        val preferences = AppPreferences(context)
        // The count starts again at 1 whenever the reminders are scheduled anew.
        preferences.dailyReminderIndex = 1
        setAlarm(context, preferences.scheduleFlagC)
    }

    /**
     * Sets the next alarm. After a reminder the next one's index is taken (after the tenth, the
     * first again); after a boot (bootCompleted) the pending reminder keeps its index.
     */
    fun rescheduleAlarm(context: Context) {
        val preferences = AppPreferences(context)
        // Nothing is set unless both the scheduled and enabled flags are on.
        if (!preferences.dailyScheduled || !preferences.scheduleEnabled) return
        if (preferences.bootCompleted) {
            // A boot only restores the lost alarm. Clearing the flag lets the next reminder
            // advance the index.
            preferences.bootCompleted = false
        } else {
            // Cycles 1 to 10. For example, index 10 gives 10 % 10 + 1 = 1, and index 3 gives 4.
            preferences.dailyReminderIndex = preferences.dailyReminderIndex % REMINDER_COUNT + 1
        }
        // A zero or negative interval still puts the next reminder at least a day ahead.
        setAlarm(context, preferences.scheduleFlagF.coerceAtLeast(1))
    }

    private fun setAlarm(context: Context, daysAhead: Int) {
        val preferences = AppPreferences(context)
        val time = Calendar.getInstance().apply {
            // Days are added first, then the time is set on that day. For example, daysAhead 2 at
            // 09:30 gives the day after tomorrow at 09:30.
            add(Calendar.DAY_OF_YEAR, daysAhead)
            set(Calendar.HOUR_OF_DAY, preferences.scheduleFlagD)
            set(Calendar.MINUTE, preferences.scheduleFlagE)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Today's time, when it has passed already, moves to tomorrow.
        if (time.timeInMillis <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_YEAR, 1)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The set alarm is inexact from API 19 on, so the reminder may come somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time.timeInMillis, createAlarmIntent(context))
    }
}
