package app.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

/**
 * Builds and fires the intent that opens ChangeLanguageActivity. The shortcut target and the two
 * origin flags go in as bundle extras under fixed KEY_ strings.
 */
object ChangeLanguageLauncher {
    fun start(
        activity: Activity,
        targetScreenFromShortCut: String,
        isOpenFromSplash: Boolean,
        isBackFromIntroduction: Boolean
    ) {
        val intent = Intent(activity, ChangeLanguageActivity::class.java)
        // When opened from splash or introduction, NEW_TASK plus CLEAR_TASK finishes the
        // activities already in the task, so the language screen becomes its root.
        if (isOpenFromSplash || isBackFromIntroduction) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val bundle = Bundle()
        bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
        bundle.putBoolean("KEY_IS_OPEN_FROM_SPLASH", isOpenFromSplash)
        bundle.putBoolean("KEY_BACK_FROM_INTRODUCTION", isBackFromIntroduction)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
