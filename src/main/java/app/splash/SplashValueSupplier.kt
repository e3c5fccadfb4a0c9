/*
 * Returns, by integer type, a value the splash screen needs: open-event names that differ on first
 * open, the shortcut target and daily-notification extras from the launch intent, or, for any
 * other type, the remote splash screen config.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

class SplashValueSupplier(
    private val activity: SplashActivity,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        val a = activity
        return when (type) {
            0 -> {
                if (a.appPreferences.get().isFirstOpen) {
                    "open_app_first_open"
                } else {
                    "open_app"
                }
            }

            1 -> {
                if (a.appPreferences.get().isFirstOpen) {
                    "action_app_open_first_open"
                } else {
                    "action_app_open"
                }
            }

            2 -> {
                // A missing extras bundle and a missing key both yield an empty string.
                a.intent.extras?.getString(
                    "KEY_SHORTCUT_TARGET_SCREEN", ""
                ) ?: ""
            }

            3 -> {
                // Likewise yields false when there is no intent, no extras or no such key.
                a.intent?.extras?.getBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", false) ?: false
            }

            else -> {
                a.remoteConfigRepository.get().getSplashScreenConfig()
            }
        }
    }
}
