/*
 * Gives the intro activity one value per type code: 0 gives the shortcut target extra, 1 the
 * opened-from-language-change extra, and any other code a newly inflated layout binding.
 */
package app.introduction2

import com.elnetra.featurefirst.databinding.ActivityIntroductionV2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

internal class IntroActivityProvider(private val activity: IntroductionV2Activity, private val type: Int) : () -> Any {
    override fun invoke(): Any = when (type) {
        // If the extra is missing or has the wrong type, this throws IllegalArgumentException with
        // the key as its message.
        0 -> activity.intent?.getExtras()?.get("KEY_SHORTCUT_TARGET_SCREEN") as? String ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")
        1 -> activity.intent?.getExtras()?.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE") as? Boolean ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE")
        else -> ActivityIntroductionV2Binding.inflate(activity.layoutInflater)
    }
}
