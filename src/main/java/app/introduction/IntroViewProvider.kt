/*
 * Supplies, by kind, the shortcut target screen or the change-language flag from the launch
 * intent, or else a newly inflated layout binding.
 */
package app.introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity

class IntroViewProvider(
    private val kind: Int,
    private val activity: IntroductionActivity
) : () -> Any {
    override fun invoke(): Any =
        when(kind) {
            // A missing extra, or one of the wrong type, throws IllegalArgumentException with the
            // key name as its message.
            0 -> activity.intent?.extras?.get("KEY_SHORTCUT_TARGET_SCREEN") as? String
                ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")
            1 -> activity.intent?.extras?.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE") as? Boolean
                ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE")
            else -> ActivityIntroductionBinding.inflate(activity.layoutInflater)
        }
}
