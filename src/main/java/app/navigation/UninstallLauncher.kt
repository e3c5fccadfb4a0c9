package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featuremain.ui.MainActivity

/**
 * Opens the main screen from the splash (a language is stored), in a fresh task, with the shortcut
 * target passed on. The splash calls it under this name.
 */
object UninstallLauncher {
    fun start(activity: Activity, targetScreenFromShortCut: String) {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK takes effect only with NEW_TASK; together they drop the current task, so back
        // does not return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtras(Bundle().apply { putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut) })
        activity.startActivity(intent)
    }
}
