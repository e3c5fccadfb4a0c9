/*
 * Finds a back-facing camera with a flash unit and saves its id in the app preferences. It reads
 * each camera's characteristics from the system camera service and checks lens direction and flash
 * availability.
 */
package app.splash

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import com.elnetra.featurefirst.splash.SplashActivity

class CameraFlashCoroutine(private val activity: SplashActivity) {
    suspend fun run() {
        // A stored -1 means no id has been saved yet; any other value skips the scan.
        if ((activity.appPreferences.get().flashCameraId) != -1) {
            return
        }
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Any exception ends the scan and leaves the preference as it was, for example a null
        // characteristic hit by !! or an id that toInt cannot parse.
        try {
            // The loop does not stop at a match, so if several back cameras have a flash, the last
            // one listed is kept.
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics: CameraCharacteristics? =
                    cameraManager.getCameraCharacteristics(cameraId)
                if (characteristics != null) {
                    val lensFacing: Int =
                        characteristics[CameraCharacteristics.LENS_FACING]!!
                    if (lensFacing == CameraMetadata.LENS_FACING_BACK) {
                        val flashAvailable =
                            characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE]!!
                        if (flashAvailable) {
                            activity.appPreferences.get().flashCameraId = cameraId.toInt()
                        }
                    } else if (lensFacing == CameraMetadata.LENS_FACING_FRONT) {
                        val flashAvailable =
                            characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE]!!
                        if (flashAvailable) {
                            continue
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}
