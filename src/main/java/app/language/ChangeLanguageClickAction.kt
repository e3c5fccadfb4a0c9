/*
 * Click handler whose actionIndex picks the reaction. Index 0 closes the screen, indices 1 to 3
 * log first-open analytics where needed and save the language, and any other index marks a
 * language as selected. Indices 1 and 3 log the same primary event pair, while index 2 logs the
 * secondary one.
 */
package app.language

import androidx.lifecycle.lifecycleScope
import app.dashboard.RemoteConfigRepository
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.launch

internal class ChangeLanguageClickAction(
    private val activity: ChangeLanguageActivity,
    private val actionIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (actionIndex) {
            0 -> {

                activity.finish()

            }
            1 -> {

                // First-open events are only reported before the language was ever set
                if (!ChangeLanguageActivity.isFirstOpenDone) {
                    activity.analytics().logEvent("first_open_2_language_save_clicked")
                    activity.analytics().logEvent(
                        "first_open_2_language_save_primary_clicked"
                    )
                }
                // The language is saved whether or not the analytics events were sent.
                activity.saveLanguage()

            }
            2 -> {

                if (!ChangeLanguageActivity.isFirstOpenDone) {
                    activity.analytics().logEvent("first_open_2_language_save_clicked")
                    activity.analytics().logEvent(
                        "first_open_2_language_save_secondary_clicked"
                    )
                }
                activity.saveLanguage()

            }
            3 -> {

                if (!ChangeLanguageActivity.isFirstOpenDone) {
                    activity.analytics().logEvent("first_open_2_language_save_clicked")
                    activity.analytics().logEvent(
                        "first_open_2_language_save_primary_clicked"
                    )
                }
                activity.saveLanguage()

            }
            else -> {

                // The style read from remote config decides whether a coroutine is launched on the
                // activity's lifecycleScope, with TemplatePagerAdapter as its body.
                val style = (activity.remoteConfig() as RemoteConfigRepository).getLanguageScreenConfig()
                if (style.showHeadline) {
                    activity.lifecycleScope.launch(block = TemplatePagerAdapter(style, activity, null))
                }
                // Selection is recorded whatever the remote config flags say.
                activity.setLanguageSelected(true)
                // The bottom ad of the second language screen is requested only once
                if (!(activity.remoteConfig() as RemoteConfigRepository).getLanguageScreenConfig().showMedia && !activity.isBottomAdRequested) {
                    // The flag is set before loadBanner is called, so later selection clicks skip
                    // the request even while this load is still pending.
                    activity.isBottomAdRequested = true
                    activity.adsManager().loadBanner(activity,
                        "change_language_2_anchored_bottom")
                }

            }
        }
    }
}
