package app.update

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.e_2
import androidx.lifecycle.y_2
import app.rating.ui.ViewClickHandler
import app.util.ColorRes
import app.util.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.g_2
import com.google.android.play.core.appupdate.o_2
import com.google.firebase.crashlytics.ktx.crashlytics
import com.elnetra.featuremain.ui.MainActivity
import compat.ContextCompat
import contract.IntentSenderContract
import firebase.FirebaseInstances
import inject.InstanceProvider
import support.ComponentHolder

class InAppUpdate : e_2 {

    /**
     * First access reads activity, so activity must be assigned before any manager use.
     */
    private val updateManager: g_2 by lazy {
        val context: Context = activity
        // The component holder is shared process-wide and created once from the application context
        val holder = synchronized(d_2::class.java) {
            // Only the first caller creates the holder; later calls reuse it for the whole
            // process.
            if (d_2.a == null) {
                val applicationContext = context.applicationContext
                d_2.a = ComponentHolder(ComponentHolder(applicationContext ?: context, 13))
            }
            d_2.a
        }
        (holder.provider as InstanceProvider).get() as g_2
    }

    /**
     * Requested once per instance; later checkForUpdate calls reuse this same cached result.
     */
    private val updateInfoLazy by lazy {
        appUpdateManager.b()
    }

    /**
     * A single instance, so onDestroy removes exactly the listener that a added.
     */
    private val installListener = UpdateStateListener(this)

    var immediate: Boolean = false
    lateinit var activity: MainActivity

    val startUpdateFlowForResult by lazy {
        activity.p(IntentSenderContract()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK makes later checks use flow type 1 with zero
                // staleness.
                immediate = true
            }
        }
    }

    private val startRequest by lazy {
        UpdateFlowLauncher(this)
    }

    override fun a(owner: y_2) {
        val manager = appUpdateManager
        val listener = installListener
        // Locks the manager, then its registry, in the same order as onDestroy.
        synchronized(manager) {
            val registry = manager.b
            synchronized(registry) {
                registry.a.c("registerListener")
                if (listener == null) {
                    throw NullPointerException("Registered Play Core listener should not be null.")
                }
                registry.d.add(listener)
                registry.a()
            }
        }
    }

    override fun d(owner: y_2) {
        // Calls b() each time rather than using updateInfoLazy, so each call sees current values.
        appUpdateManager.b().addOnSuccessListener { appUpdateInfo: a_2 ->
            if (appUpdateInfo.a == 3) {
                startUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.b == 11) {
                if (immediate) {
                    appUpdateManager.a()
                } else {
                    showRestartSnackbar()
                }
            }
        }
    }

    /**
     * Starts the update flow once an update is available and, for flexible updates,
     * has been out for at least three days.
     */
    fun checkForUpdate() {
        updateInfoLazy.addOnSuccessListener { appUpdateInfo: a_2 ->
            val flowType: Int
            val minStalenessDays: Int
            if (immediate) {
                flowType = 1
                minStalenessDays = 0
            } else {
                minStalenessDays = 3
                flowType = 0
            }
            if (appUpdateInfo.a == 2) {
                val stalenessDays = appUpdateInfo.c
                // A null staleness counts as -1: it passes with minimum 0 but not with 3, while c
                // = 3 passes either way.
                if ((stalenessDays ?: -1) >= minStalenessDays) {
                    val options = o_2()
                    options.a = flowType
                    options.b = false
                    // Sets the two low bits of c; starting from 0 the result is 3.
                    options.c = (options.c.toInt() or 1 or 2).toByte()
                    if (appUpdateInfo.a(options.a()) != null) {
                        startUpdateFlow(appUpdateInfo)
                    }
                }
            }
        }
    }

    private val appUpdateManager: g_2
        get() = updateManager

    private fun showRestartSnackbar() {
        // Anchored to the content view; LENGTH_INDEFINITE keeps it visible until acted on or
        // dismissed.
        val view = activity.findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(
            view,
            activity.getText(StringRes.in_app_update_message),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(
            activity.getText(StringRes.in_app_update_restart),
            ViewClickHandler(this, 7)
        )
        snackbar.setActionTextColor(ContextCompat.getColor(activity, ColorRes.colorPrimary))
        snackbar.show()
    }

    private fun startUpdateFlow(appUpdateInfo: a_2) {
        try {
            val flowType = if (immediate) {
                1
            } else {
                0
            }
            // Resolves the manager before the flow is started
            appUpdateManager
            val options = o_2()
            options.a = flowType
            options.b = true
            options.c = (options.c.toInt() or 1 or 2).toByte()
            g_2.c(appUpdateInfo, startRequest, options.a())
        } catch (e: Exception) {
            FirebaseInstances.crashlytics
                .recordException(Throwable("InAppUpdate startUpdateFlowForResult error ${e.message}"))
        }
    }

    override fun onDestroy(owner: y_2) {
        val manager = appUpdateManager
        val listener = installListener
        synchronized(manager) {
            val registry = manager.b
            synchronized(registry) {
                registry.a.c("unregisterListener")
                if (listener == null) {
                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                }
                registry.d.remove(listener)
                registry.a()
            }
        }
    }

    companion object
}
