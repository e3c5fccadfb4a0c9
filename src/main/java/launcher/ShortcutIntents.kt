package launcher

import android.content.Context
import android.content.Intent

/** Intents that start the app again from its launcher screen (the manifest's LAUNCHER activity). */
object ShortcutIntents {

    /** The manifest's LAUNCHER activity, for intents that name their class (named here so this compiles without it). */
    val launcherActivity: Class<*>
        get() = Class.forName("com.elnetra.featurefirst.splash.SplashActivity")

    /** A new task with the launcher activity, replacing the app's current task. */
    fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
