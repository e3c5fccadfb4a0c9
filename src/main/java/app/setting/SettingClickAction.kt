/*
 * Maps a click-handler id to one settings action. Ids 0 and 1 go back, 2 to 4 send events to the
 * activity-shared settings view model, 5 opens the language screen, and any other id shows the
 * consent privacy options form. SettingFragment.setupViews creates one instance per clickable
 * view, and every branch returns Unit to satisfy Function0<Any>.
 */
package app.setting

import app.ads2.PrivacyOptionsFormListener as ConsentFormDismissedListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.ump.UserMessagingPlatform
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import mainflow.NextEvent as PrivacyFormEvent
import mainflow.actions.SettingEventAnchor
import mainflow.actions.ShowLanguageEvent

class SettingClickAction(
    val fragment: SettingFragment,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (id) {
            0 -> {
                fragment.onBackPressed()
                Unit
            }
            1 -> {
                fragment.onBackPressed()
                Unit
            }
            2 -> {
                // Reading viewModel.value creates the activity-scoped view model on first access;
                // later reads return the same instance.
                fragment.viewModel.value.handleEvent(PrivacyFormEvent(true))
                Unit
            }
            3 -> {
                fragment.viewModel.value.handleEvent(ShowLanguageEvent)
                Unit
            }
            4 -> {
                fragment.viewModel.value.handleEvent(SettingEventAnchor)
                Unit
            }
            5 -> {
                // BaseApp.initialized is reset before the language screen starts, in the same
                // click.
                BaseApp.initialized = false
                val activity: Activity = fragment.requireActivity()
                // The extras carry an empty shortcut target screen and both launch flags set to
                // false.
                val intentExtra = Intent(activity, ChangeLanguageActivity::class.java)
                val bundle = Bundle()
                bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", "")
                bundle.putBoolean("KEY_IS_OPEN_FROM_SPLASH", false)
                bundle.putBoolean("KEY_BACK_FROM_INTRODUCTION", false)
                intentExtra.putExtras(bundle)
                activity.startActivity(intentExtra)
                Unit
            }
            else -> {
                fragment.adsManager
                // The form is shown over the fragment's activity, with a new dismissal listener
                // for each click.
                UserMessagingPlatform.showPrivacyOptionsForm(
                    fragment.requireActivity(),
                    ConsentFormDismissedListener()
                )
                Unit
            }
        }
    }
}
