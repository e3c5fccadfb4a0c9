/*
 * Torch callback registered by TorchController: logs each on/off change under the cameraState tag
 * and leaves unavailability to default handling.
 */
package app.sounds2

import android.hardware.camera2.CameraManager
import android.util.Log

class TorchStateListener (val controller: TorchController): CameraManager.TorchCallback() {

    override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
        super.onTorchModeChanged(cameraId, enabled)
        Log.d("cameraState", "$enabled")
    }

    override fun onTorchModeUnavailable(cameraId: String) {
        super.onTorchModeUnavailable(cameraId)
    }
}
