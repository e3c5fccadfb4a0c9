/*
 * Supplies one value for the change-language screen, chosen by kind: 0, 1 and 2 read a required
 * extra from the activity's launch intent, and any other kind inflates the screen's view binding.
 */
package app.language

import app.feature.databinding.FragmentChangeLanguageBinding
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

class ChangeLanguageLazyValue(
    private val activity: ChangeLanguageActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any =
        when (kind) {
            // A missing extra, or one of the wrong type, throws IllegalArgumentException naming
            // its key instead of returning null.
            0 -> activity.intent?.extras?.get("KEY_SHORTCUT_TARGET_SCREEN") as? String
                ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")
            1 -> activity.intent?.extras?.get("KEY_BACK_FROM_INTRODUCTION") as? Boolean
                ?: throw IllegalArgumentException("KEY_BACK_FROM_INTRODUCTION")
            2 -> activity.intent?.extras?.get("KEY_IS_OPEN_FROM_SPLASH") as? Boolean
                ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_SPLASH")
            else -> FragmentChangeLanguageBinding.inflate(activity.layoutInflater)
        }
}
