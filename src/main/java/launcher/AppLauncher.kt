package launcher

import android.app.Activity

/** Opens the app from its launcher screen, in a fresh task, with the shortcut target passed on. */
object AppLauncher {
    /**
     * The whole task is cleared, and the target goes in KEY_SHORTCUT_TARGET_SCREEN.
     */
    fun open(activity: Activity, targetScreenFromShortCut: String) {
        activity.startActivity(
            ShortcutIntents.createIntent(activity).putExtra("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
        )
    }
}
