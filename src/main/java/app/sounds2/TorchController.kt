/*
 * Turns off the camera torch through the system CameraManager, either on the camera chosen in
 * preferences or on every camera with a flash. The manager and the last used camera id live in the
 * companion object, so all instances share them. The first instance to find no manager fetches it
 * and registers a TorchStateListener tied to itself; later instances reuse that manager without
 * registering again.
 */
package app.sounds2

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.util2.AppPreferences
import javax.inject.Inject

class TorchController @Inject constructor(
    val applicationContext: Context,
    val appPreferences: AppPreferences
) {

    companion object {
        var cameraManager: CameraManager? = null
        var torchCameraId = "0"
    }

    fun getCameraManager(): CameraManager? {
        if (cameraManager == null)
            initCameraManager()
        return cameraManager
    }

    init {
        initCameraManager()
    }

    fun initCameraManager() {
        if (cameraManager == null) {
            cameraManager = applicationContext.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                // A failed registration is only printed and the manager stays set, so later calls
                // never retry it.
                cameraManager?.registerTorchCallback(TorchStateListener(this), null)
            }
            catch (e: CameraAccessException) {
                e.printStackTrace()
            }
            catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    fun turnOffTorch() {
        try {
            val cameraIds = getCameraManager()?.cameraIdList
            // The preference is re-read on every call and stored in the shared field, so the
            // default "0" only holds until the first call.
            torchCameraId = appPreferences.flashCameraId.toString()
            // "2" means every camera that has a flash unit
            if (torchCameraId == "2" && cameraIds != null) for(id in cameraIds) {
                val characteristics = getCameraManager()?.getCameraCharacteristics(id)
                // Cameras without a flash unit are skipped, since setting torch mode on them
                // fails.
                if (characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    getCameraManager()?.setTorchMode(id, false)
                }
            }
            else {
                val characteristics = getCameraManager()?.getCameraCharacteristics(torchCameraId)
                if (characteristics?.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    getCameraManager()?.setTorchMode(torchCameraId, false)
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

}
