/*
 * Drives Google Play in-app updates for one ComponentActivity: the caller sets activity and then
 * calls register, which observes the lifecycle, creates the result launcher and runs one update
 * check. The check chooses a flexible or immediate flow from the immediate flag, and starting a
 * flow hands the launcher to AppUpdateManager; any non-OK result sets immediate to true for later
 * calls. On each resume it shows a developer-triggered update that is already in progress again,
 * or, once a download has finished, either completes the install or shows a restart snackbar. The
 * install state listener is registered on create and unregistered on destroy.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.rating.ui.ViewClickHandler
import app.util.ColorRes
import app.util.StringRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

class InAppUpdate : DefaultLifecycleObserver {

    /**
     * Built on first access from activity, so activity must be assigned before register is called.
     */
    private val updateManager: AppUpdateManager by lazy {
        val context: Context = activity
        AppUpdateManagerFactory.create(context)
    }

    /**
     * Caches the first appUpdateInfo Task, so every checkForUpdate call attaches to that same
     * result instead of querying again.
     */
    val updateInfoLazy = lazy {
        appUpdateManager.appUpdateInfo
    }

    /**
     * A single instance, so onDestroy removes exactly the listener that onCreate added.
     */
    private val installListener = UpdateStateListener(this)

    var immediate: Boolean = false
    lateinit var activity: ComponentActivity

    val startUpdateFlowForResult by lazy {
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK makes later checks use the immediate flow type with zero
                // staleness.
                immediate = true
            }
        }
    }

    /**
     * Observes the activity's lifecycle, registers the result launcher before the activity
     * starts, then checks once for an available update.
     */
    fun register() {
        activity.lifecycle.addObserver(this)
        // Reading the lazy property is what creates the launcher; without this line it would first
        // be created inside startUpdateFlow, possibly after the activity is STARTED, where
        // AndroidX throws.
        startUpdateFlowForResult
        checkForUpdate()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // If register runs after the activity was already created, addObserver replays ON_CREATE,
        // so this still runs once.
        appUpdateManager.registerListener(installListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reads appUpdateInfo each time rather than using updateInfoLazy, so each call sees current values.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An update started earlier is still running, so the flow is shown again to let it
                // continue.
                startUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Immediate mode installs and restarts right away, while flexible mode leaves the
                // restart to the user through the snackbar action.
                if (immediate) {
                    appUpdateManager.completeUpdate()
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
        updateInfoLazy.value.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val flowType: Int
            val minStalenessDays: Int
            if (immediate) {
                flowType = AppUpdateType.IMMEDIATE
                minStalenessDays = 0
            } else {
                minStalenessDays = 3
                flowType = AppUpdateType.FLEXIBLE
            }
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val stalenessDays = appUpdateInfo.clientVersionStalenessDays()
                // A null staleness counts as -1: it passes with minimum 0 but not with 3, while
                // a staleness of 3 passes either way.
                if ((stalenessDays ?: -1) >= minStalenessDays) {
                    // Example: a flexible flow with staleness 5 passes 5 >= 3 and reaches this
                    // check, but startUpdateFlow builds its own options with asset pack deletion
                    // allowed.
                    val options = AppUpdateOptions.newBuilder(flowType)
                        .setAllowAssetPackDeletion(false)
                        .build()
                    if (appUpdateInfo.isUpdateTypeAllowed(options)) {
                        startUpdateFlow(appUpdateInfo)
                    }
                }
            }
        }
    }

    val appUpdateManager: AppUpdateManager
        get() = updateManager

    fun showRestartSnackbar() {
        // Anchored to the content root, and LENGTH_INDEFINITE keeps the message shown until the
        // action is taken or it is dismissed.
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

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            val flowType = if (immediate) {
                AppUpdateType.IMMEDIATE
            } else {
                AppUpdateType.FLEXIBLE
            }
            val options = AppUpdateOptions.newBuilder(flowType)
                .setAllowAssetPackDeletion(true)
                .build()
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, startUpdateFlowForResult, options)
        } catch (e: Exception) {
            Firebase.crashlytics
                .recordException(Throwable("InAppUpdate startUpdateFlowForResult error ${e.message}"))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        appUpdateManager.unregisterListener(installListener)
    }

    companion object
}
