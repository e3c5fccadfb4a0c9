package app.callbacks

import android.app.Activity
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

/**
 * What a screen does once its full-screen ad is over; kind picks the screen and the step.
 */
class ActivityActions(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Any other kind does nothing, and the ad's result is never read.
        when (kind) {
            // The language is saved: on to the introduction, or back to the start.
            17 -> (activity as ChangeLanguageActivity).openNextScreen()
        }
    }
}
