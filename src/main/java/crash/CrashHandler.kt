package crash

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import launcher.ShortcutIntents

/**
 * The handler for uncaught exceptions that BaseFeatureActivity installs when remote config turns
 * crash avoidance on: the exception goes to Crashlytics, the app starts again from its launcher
 * screen (mode 0), and the exception is then passed on to the handler that was installed before.
 */
class CrashHandler(context: Context, private val mode: Int) : Thread.UncaughtExceptionHandler {

    /**
     * The application context is kept, so the handler holds no activity that may already be gone.
     */
    private val appContext = context.applicationContext

    /** Installed again on each activity creation: an earlier CrashHandler is skipped over, not chained. */
    private val previousHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler().let { if (it is CrashHandler) it.previousHandler else it }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // Only mode 0 restarts the app; any other mode records the exception and passes it on.
        if (mode == 0) {
            appContext.startActivity(ShortcutIntents.createIntent(appContext))
        }
        // With no earlier handler, nothing further happens here after recording.
        previousHandler?.uncaughtException(thread, throwable)
    }
}
