/*
 * Checks the dog page reached through SoundsScreens: the sounds it lists and the tap that opens
 * the player on the first one. It also checks the offline tap, whose dialog retry, pressed while
 * still offline, opens the connectivity panel instead of the player.
 */
package app.sounds

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.mainflow.event.MainHostFragment
import app.soundplayer.SoundPlayerFragment
import dialogs.ScreenConfig as NoInternetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeScreens
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class SoundsFragmentTest {
    /**
     * A new instance for each test, so its init resets the decoder's duration and goes online.
     */
    private val screens = SoundsScreens()

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun theDogPageListsDogSoundsAndATapOpensThePlayerOnThatSound() {
        val dogs = screens.openSounds()
        // Keeps only the sound items of the adapter's current list.
        val sounds = dogs.soundAdapter.differ.currentList.filterIsInstance<AnimalSoundItem>()
        assertEquals(110, sounds.size)
        assertTrue(sounds.all { it.fileName.contains("dog") })

        // openPlayer runs openSounds again, so the player lives in a new MainActivity, not the one
        // that gave dogs.
        val player = screens.openPlayer()

        assertTrue(player.parentFragment is MainHostFragment)
        // The player opens on the first sound of the list.
        assertEquals(sounds.first().fileName, player.soundFileName)
        assertEquals(dogs.getString(sounds.first().resLabel), player.binding.toolbarLayout.tvTitle.text.toString())
    }

    @Test
    fun offlineATapAsksToReconnectAndRetryingStillOfflineOpensTheConnectionSettings() {
        val dogs = screens.openSounds()
        // Goes offline after the grid has loaded, which also tells the registered network
        // callbacks the network is lost.
        screens.online(false)

        dogs.binding.listSecond.getChildAt(0).findViewById<android.view.View>(featuremain.R.id.iv_photo).performClick()
        idleUntil { dogs.childFragmentManager.fragments.any { it is NoInternetDialog } }
        val dialog = dogs.childFragmentManager.fragments.filterIsInstance<NoInternetDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(screens.activity).peekNextStartedActivity() != null }

        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY", shadowOf(screens.activity).nextStartedActivity.action)
        // No player screen was opened.
        assertNull(screens.shown<SoundPlayerFragment>())
    }
}
