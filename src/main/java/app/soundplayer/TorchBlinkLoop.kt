/*
 * Drives one blink pass of the torch through the camera2 CameraManager obtained from
 * TorchController. Each on-step rereads the chosen camera id from preferences into the shared
 * TorchController.torchCameraId and lights either that camera or every flash camera; torchRepeater
 * calls this pass repeatedly on Dispatchers.IO.
 */
package app.soundplayer

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import kotlinx.coroutines.delay
import app.sounds2.TorchController

/**
 * Blinks the torch: odd steps turn it on, even steps turn it off, with a
 * 50 ms pause after every step. Stops early, turning the torch off, once
 * `torchActive` is cleared.
 */
internal suspend fun FlashAlertViewModel.torchBlinkLoop() {
    // i runs 1 to 14: seven on-steps and seven off-steps, about 700 ms of delays per full pass.
    var i = 1
    while (i < 15) {
        if (!torchActive) {
            flashAlertManager.get().turnOffTorch()
            break
        }
        if (i % 2 == 0) {
            flashAlertManager.get().turnOffTorch()
            delay(50L)
        } else {
            val manager = flashAlertManager.get()
            try {
                val cm = manager.getCameraManager()
                val camIds = cm?.cameraIdList
                // Stored in a shared static field, so a preference change applies on the next
                // on-step.
                TorchController.torchCameraId = manager.appPreferences.flashCameraId.toString()
                val charId = TorchController.torchCameraId
                // "2" turns on the torch of every camera that has a flash
                if (charId == "2" && camIds != null) {
                    for (id in camIds) {
                        val cm2 = manager.getCameraManager()
                        if (cm2?.getCameraCharacteristics(id)?.get(
                                CameraCharacteristics.FLASH_INFO_AVAILABLE
                            ) == true
                        ) {
                            val cm3 = manager.getCameraManager()
                            cm3?.setTorchMode(id, true)
                        }
                    }
                } else {
                    val cm4 = manager.getCameraManager()
                    // An id unknown to the camera service throws IllegalArgumentException, caught
                    // below.
                    val characteristics = cm4?.getCameraCharacteristics(TorchController.torchCameraId)
                    if (characteristics?.get(
                            CameraCharacteristics.FLASH_INFO_AVAILABLE
                        ) == true
                    ) {
                        val cm5 = manager.getCameraManager()
                        cm5?.setTorchMode(TorchController.torchCameraId, true)
                    }
                }
            } catch (e: CameraAccessException) {
                // Camera errors are only logged; the step still pauses and the loop goes on.
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            delay(50L)
        }
        i++
    }
}
