/*
 * Exercises the sound player screen that SoundsScreens opens from the first dog sound, with every
 * decoded file reported as a minute of audio. Helpers send raw MotionEvents to the dog image and
 * the volume slider; tap first checks that the view could really be hit. The tests cover playing
 * while held and by toggle, the torch and vibration tied to playback, and the timer dialog, whose
 * long options need a rewarded ad. Ad placements come from a remote config file named by a system
 * property, and AdsStandIn.failLoads makes ad loads fail until tearDown resets it.
 */
package app.soundplayer

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.media.AudioManager
import android.view.MotionEvent
import android.view.View
import app.ads2.AdmobManager
import com.google.android.gms.ads.AdsStandIn
import app.sounds.SoundsScreens
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import app.sounds2.TorchController
import app.util.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import resources.R
import testing.closeScreens
import testing.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SoundPlayerFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so SoundsScreens' init resets the
     * decoder's duration and goes online each time.
     */
    private val screens = SoundsScreens()

    @After
    fun tearDown() {
        closeScreens()
        // failLoads is set on AdsStandIn itself and would otherwise carry into later tests.
        AdsStandIn.failLoads = false
    }

    /**
     * Down and up times are both now, at (1, 1) inside the image.
     */
    private fun touch(player: SoundPlayerFragment, action: Int) = player.binding.ivLogoDog.dispatchTouchEvent(
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0)
    )

    /** A finger's tap: the view is on screen, enabled and has a size. */
    private fun tap(view: View) {
        // performClick alone would also work on a hidden, disabled or zero-sized view, so these
        // are checked first.
        assertTrue(view.isShown && view.isEnabled && view.width > 0 && view.height > 0)
        view.performClick()
    }

    /** A finger drags the slider from near its start to near its end. */
    private fun drag(slider: View) {
        assertTrue(slider.isShown && slider.isEnabled && slider.width > 0 && slider.height > 0)
        val y = slider.height / 2f
        // Goes through 10%, 50% and 90% of the width at mid-height: on a 300 px slider x is 30,
        // 150, 270, then up at 270.
        listOf(MotionEvent.ACTION_DOWN to 0.1f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_MOVE to 0.9f, MotionEvent.ACTION_UP to 0.9f)
            .forEach { (action, at) -> slider.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, slider.width * at, y, 0)) }
    }

    @Test
    fun theDownloadedSoundPlaysWhileHeldAndOnThePlayToggle() {
        val player = screens.openPlayer()
        // The sound file is already downloaded when openPlayer returns.
        assertTrue(FileUtils.exists(screens.app, player.soundFileName))

        // Pressing the image plays the sound, and releasing stops it.
        touch(player, MotionEvent.ACTION_DOWN)
        assertTrue(player.mediaPlayer!!.isPlaying)
        touch(player, MotionEvent.ACTION_UP)
        assertFalse(player.mediaPlayer!!.isPlaying)

        player.binding.layoutPlayPause.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62))   // past the minute's end: it loops
        assertTrue(player.mediaPlayer!!.isPlaying)
        player.binding.layoutPlayPause.performClick()
        assertFalse(player.mediaPlayer!!.isPlaying)

        // The volume slider, once the downloaded sound is ready: a drag sets the stream's volume and saves it.
        val before = player.appPreferences.getVolume()
        drag(player.binding.sliderVolume)
        val volume = player.appPreferences.getVolume()
        assertTrue(volume > before)
        // The saved value, cut to an Int, equals the music stream's volume.
        assertEquals(volume.toInt(), player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun whilePlayingTheTorchFlashesAndThePhoneVibratesUntilStopped() {
        val cameras = screens.app.getSystemService(CameraManager::class.java)
        TorchController.cameraManager = null   // a process holds one; the tests' processes share it
        // One camera, id "0", reports that it has a flash.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        })
        // A failed read of the torch mode counts as off.
        fun torchOn() = runCatching { shadowOf(cameras).getTorchMode("0") }.getOrDefault(false)
        val vibrator = screens.app.getSystemService(Vibrator::class.java)
        val player = screens.openPlayer()
        player.appPreferences.flashCameraId = 0   // the camera with a flash, as the splash finds it
        // Flash and vibrate are switched on before play, so play starts both.
        player.binding.layoutFlash.performClick()
        player.binding.layoutVibrate.performClick()

        player.binding.layoutPlayPause.performClick()
        idleUntil { torchOn() }
        idleUntil { shadowOf(vibrator).isVibrating }
        player.binding.layoutPlayPause.performClick()

        // Stopping turns both off.
        idleUntil { !shadowOf(vibrator).isVibrating }
        idleUntil { !torchOn() }
        // and it stays off: a blink loop that missed the stop would turn it on again within its gap
        repeat(20) { Thread.sleep(30); assertFalse(torchOn()) }
    }

    @Test
    fun aLockedTimerAsksForTheRewardedAdAndAFreeOneStartsThePlayAtItsEnd() {
        AdsStandIn.failLoads = true
        val player = screens.openPlayer()
        tap(player.binding.layoutTimer)
        // Waits for the dialog's view, since its binding needs it.
        idleUntil { player.childFragmentManager.fragments.any { it is TimerDialogFragment && it.view != null } }
        val timer = player.childFragmentManager.fragments.filterIsInstance<TimerDialogFragment>().single()

        // 30 s is locked: no rewarded ad loads, so the dialog stays and nothing starts.
        timer.binding.tvTimerOption1.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(player.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(timer.isAdded)
        // No alert callback means no timer was started.
        assertEquals(null, player.soundViewModel.alertCallback)

        tap(timer.binding.tv5Second)
        // The 5 s option needs no ad, and one idle closes the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(timer.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After 2 s, 3 s remain (5 − 2), and the label shows 3.
        assertEquals(player.getString(R.string.sound_player_play_in_format, 3L), player.binding.tvTimer.text.toString())
        assertFalse(player.mediaPlayer!!.isPlaying)

        // The play starts once the countdown ends, and the label turns to off.
        idleUntil { player.mediaPlayer!!.isPlaying }
        assertEquals(player.getString(R.string.all_off), player.binding.tvTimer.text.toString())
    }

    @Test
    fun theRewardedAdUnlocksTheLongTimers() {
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // One rewarded placement, for the timer unlock.
        values.writeText("""{"config_ad_places": "[{\"place_name\": \"action_unlock_timer\", \"ad_type\": \"rewarded\", \"ad_id\": \"r\"}]"}""")
        // Set before openPlayer, so the fetch below reads this file.
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        val player = screens.openPlayer()
        player.remoteConfig.fetchAndActivate()
        // Waits until the ads manager holds the placement, not only until the fetch ends.
        idleUntil { (player.adsManager as AdmobManager).getAdPlace("action_unlock_timer") != null }
        player.binding.layoutTimer.performClick()
        idleUntil { player.childFragmentManager.fragments.any { it is TimerDialogFragment && it.view != null } }
        val timer = player.childFragmentManager.fragments.filterIsInstance<TimerDialogFragment>().single()

        // Each tap asks for the ad; once it has loaded, it shows and its reward unlocks the timer.
        idleUntil { timer.binding.tvTimerOption1.performClick(); player.appPreferences.isTimerUnlocked() }
        // After the reward, the dialog stays open.
        assertTrue(timer.isAdded)
        // A tap on the now unlocked option starts the 30 s timer.
        timer.binding.tvTimerOption1.performClick()

        assertEquals(player.getString(R.string.all_30_seconds), player.binding.tvTimer.text.toString())
        assertTrue(player.soundViewModel.alertCallback!!.timerRunning)

        // Opened again, the dialog shows the long timers without their lock marks.
        idleUntil { !timer.isAdded }
        tap(player.binding.layoutTimer)
        idleUntil { player.childFragmentManager.fragments.any { it is TimerDialogFragment && it.view != null } }
        val again = player.childFragmentManager.fragments.filterIsInstance<TimerDialogFragment>().single()
        // No relative compound drawable is set on option 5, so it has no lock mark.
        assertTrue(again.binding.tvTimerOption5.compoundDrawablesRelative.all { it == null })
        // Cleared so that later tests do not fetch this file.
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
    }
}
