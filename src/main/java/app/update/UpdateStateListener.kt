package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * Install-state listener of InAppUpdate: once a flexible update is downloaded, installs it at
 * once in immediate mode, else asks the user to restart.
 */
class UpdateStateListener(private val inAppUpdate: InAppUpdate) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED acts here. Every other status, including failures, is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            if (inAppUpdate.immediate) {
                // completeUpdate restarts the app to install the downloaded update.
                inAppUpdate.appUpdateManager.completeUpdate()
            } else {
                inAppUpdate.showRestartSnackbar()
            }
        }
    }
}
