package app.introduction2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

/**
 * Starts the intro flow in a fresh task, passing the shortcut target screen and
 * marking it as opened from the language change.
 */
object IntroductionLauncher {
    fun launch(activity: Activity, targetScreenFromShortCut: String) {
        val intent = Intent(activity, IntroductionV2Activity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK, so the existing task is cleared
            // and the intro becomes its root.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(Bundle().apply {
                putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
                // The flag is always true from this launcher, so the receiver can tell the intro
                // was reopened after a language change.
                putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
            })
        }
        activity.startActivity(intent)
    }
}
