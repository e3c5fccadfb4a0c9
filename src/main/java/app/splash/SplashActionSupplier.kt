/*
 * Acts as a no-argument function whose integer type picks one splash action: 0 starts
 * ConnectivitySettingsCoroutine in the activity's lifecycle scope, 1 starts the remote config
 * fetch, and any other value pauses the countdown and leaves the splash screen. Every branch
 * returns Unit, so callers use it for its effect rather than its result.
 */
package app.splash

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.extensions.logEventUnique
import app.navigation.UninstallLauncher
import shared.getLanguageCode
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.launch

class SplashActionSupplier(
    private val activity: SplashActivity,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        val a = activity
        return when (type) {
            0 -> {
                a.lifecycleScope.launch {
                    ConnectivitySettingsCoroutine(activity).run()
                }
                Unit
            }

            1 -> {
                a.startRemoteConfigFetch()
                Unit
            }

            else -> {
                a.countdownTimer?.pause()
                // A blank language code means no language has been chosen yet. In that case the
                // user always reaches the language screen and the two first-open events below are
                // logged.
                val isConsentBlank = getLanguageCode(a).isBlank()
                // A shortcut target opens the uninstall screen directly
                if (a.shortcutTargetScreen.isNotBlank()) {
                    val intent = Intent(a, UninstallActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    a.startActivity(intent)
                } else {
                    if (!isConsentBlank) {
                        // When a language is already set, the language screen is skipped unless
                        // alwaysShowLanguage is true and no language is selected yet. For example,
                        // true with false falls through to ChangeLanguageActivity, while
                        // alwaysShowLanguage false goes straight to the uninstall screen.
                        val shouldShowUninstall = a.remoteConfigRepository.get()
                            .getSplashScreenConfig().alwaysShowLanguage
                        if (!shouldShowUninstall || a.appPreferences.get()
                                .isLanguageSelected
                        ) {
                            UninstallLauncher.start(a, "")
                            a.finish()
                            // Returns early because finish has already run, so the finish at the
                            // end is not reached a second time.
                            return Unit
                        }
                    }
                    if (isConsentBlank) {
                        a.analyticsManager.get()
                            .logEvent("pass_splash_first")
                        a.analyticsManager.get()
                            .logEventUnique("first_open_1_splash_next_to_language")
                    }
                    ChangeLanguageActivity.start(a, "", true, false)
                }

                a.finish()
                Unit
            }
        }
    }
}
