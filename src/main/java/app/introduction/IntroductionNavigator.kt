/*
 * Starts the introduction screen in a fresh task, clearing the existing one, and passes both
 * extras that IntroViewProvider requires.
 */
package app.introduction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featurefirst.introduction.IntroductionActivity

object IntroductionNavigator {

    fun startFromShortcut(activity: Activity, targetScreenFromShortCut: String) {
        activity.startActivity(
            Intent(activity, IntroductionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtras(
                    Bundle().apply {
                        putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
                        // Always true on this path, so IntroViewProvider's kind 1 reads true here.
                        putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
                    }
                )
            }
        )
    }

}
