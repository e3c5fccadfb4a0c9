package utils

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The system uninstall prompt as the reason screen sees it. */
object UninstallHelper {
    /** True while the activity is not in front: the system uninstall prompt covers it. */
    fun isBusy(activity: Activity): Boolean =
        !(activity as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
}
