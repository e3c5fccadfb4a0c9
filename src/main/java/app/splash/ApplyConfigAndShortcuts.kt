/*
 * Runs launch-time setup from remote config. It copies the daily schedule settings into app
 * preferences, counts this open, and schedules the daily task once when it is enabled. The first
 * time shortcutsCreated is false it cancels all WorkManager work, and on API 25+ it replaces the
 * dynamic launcher shortcuts with two entries. Preferences hold the shared state, and the flags
 * dailyScheduled and shortcutsCreated make later launches skip those one-time steps.
 */
package app.splash

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.splash.SplashActivity
import launcher.ShortcutIntents
import reminder.ShortcutHelper

internal suspend fun applyConfigAndShortcuts(splashActivity: SplashActivity) {

    // ── Daily schedule: fetch config ──────────────────────────────────────────
    val remoteCfg = splashActivity.remoteConfigRepository.get()
    // Uses the cached schedule when there is one; otherwise parses it for the resolved region tier
    // and logs that this path ran.
    val scheduleConfig = remoteCfg.scheduleDailyCache
        ?: remoteCfg.parseConfigScheduleDaily(remoteCfg.resolveRegionTier())
            .also { Log.e("ALO", "getConfigScheduleDaily") }

    // Every launch overwrites these preferences, so a changed remote value takes effect on the
    // next open.
    splashActivity.appPreferences.get().scheduleDay =
        splashActivity.remoteConfigRepository.get().getAppRawConfig().scheduleDay
    splashActivity.appPreferences.get().scheduleEnabled = scheduleConfig.enabled
    splashActivity.appPreferences.get().scheduleFlagC = scheduleConfig.first
    splashActivity.appPreferences.get().scheduleFlagD = scheduleConfig.second
    splashActivity.appPreferences.get().scheduleFlagE = scheduleConfig.third
    splashActivity.appPreferences.get().scheduleFlagF = scheduleConfig.fourth
    // One more open through the launcher: the rating prompt waits for the third.
    splashActivity.appPreferences.get().openCount++

    if (!splashActivity.appPreferences.get().dailyScheduled &&
        splashActivity.remoteConfigRepository.get().getAppRawConfig().scheduleDay >= 1
    ) {
        // Scheduling needs all three: not yet scheduled, scheduleDay of at least 1, and
        // scheduleEnabled as just copied. With scheduleDay 0, dailyScheduled stays false, so a
        // later launch can still schedule.
        if (splashActivity.appPreferences.get().scheduleEnabled) {
            splashActivity.appPreferences.get().dailyScheduled = true
            ShortcutHelper.scheduleDaily(splashActivity)
        }
    }

    // ── One-time reset of scheduled work ──────────────────────────────────────
    if (!splashActivity.appPreferences.get().shortcutsCreated) {
        // The flag is stored before the cancel, so later launches skip this reset.
        splashActivity.appPreferences.get().shortcutsCreated = true
        WorkManager.getInstance(splashActivity).cancelAllWork()
    }

    // ── Dynamic launcher shortcuts ────────────────────────────────────────────
    try {
        // ShortcutManager and dynamic shortcuts need API 25; older devices skip this block.
        if (Build.VERSION.SDK_INT >= 25) {
            val shortcutManager =
                ContextCompat.getSystemService(splashActivity, ShortcutManager::class.java)

            val uninstall = ShortcutInfo.Builder(splashActivity, "uninstall").setShortLabel(splashActivity.getString(R.string.all_uninstall))
                .setLongLabel(splashActivity.getString(R.string.all_uninstall))
                .setIcon(Icon.createWithResource(splashActivity, R.drawable.ic_uninstall)).setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        null,
                        splashActivity,
                        ShortcutIntents.launcherActivity
                    ).apply {
                        // The shortcut starts the launcher activity in a fresh task, with any
                        // existing task cleared.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Bundle extra naming the screen this shortcut should open.
                        putExtras(Bundle().apply { putString("KEY_SHORTCUT_TARGET_SCREEN", "UNINSTALL") })
                    }).build()

            val tempMail = ShortcutInfo.Builder(splashActivity, "translate").setShortLabel(splashActivity.getString(R.string.uninstall_translate))
                .setLongLabel(splashActivity.getString(R.string.uninstall_translate))
                .setIcon(Icon.createWithResource(splashActivity, R.drawable.ic_shortcut_translate))
                .setIntent(ShortcutIntents.createIntent(splashActivity)).build()

            // Clearing and then setting leaves exactly these two ids. A null manager skips both
            // calls, and any exception here is swallowed so launch goes on.
            shortcutManager?.removeAllDynamicShortcuts()
            if (shortcutManager != null) {
                shortcutManager.setDynamicShortcuts(listOf(uninstall, tempMail))
            }
        }
    } catch (_: Exception) {
    }
}
