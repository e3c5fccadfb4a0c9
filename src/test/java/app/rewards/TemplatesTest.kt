/*
 * Checks the templates tab of MainActivity under Robolectric. Each test starts online, with a
 * remote config whose ad placements come from a temp JSON file and a media decoder that reports 50
 * ms per file. dogPage opens the tab and returns the resumed dog page once its grid has children.
 * Tests then tap grid cells, answer WatchVideoAdsDialog or the RewardAdsDialog retry, and search
 * the whole fragment tree for a TranslateResultFragment. The unlocked templates are read back from
 * AppPreferences.unlockedSound; AdsStandIn.failLoads makes ad loads fail in one test, and tearDown
 * resets it.
 */
package app.rewards

import android.app.Application
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.resources.ViewIds
import app.translate.result.TranslateResultFragment
import app.util2.AppPreferences
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dialogs.RewardAdsDialog
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** The templates tab of the main screen: the list, the rewarded unlock and the template result's playback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TemplatesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = AppPreferences(app)
    /**
     * Set by dogPage; anything that reads activity or fragments() needs dogPage to have run first.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        online(true)
        // What the splash leaves behind: the remote config, with the templates' ad placements, active.
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        values.writeText(
            """{"config_ad_places": "[{\"place_name\": \"action_main_change_page\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"},
               {\"place_name\": \"action_open_template\", \"ad_type\": \"interstitial\", \"ad_id\": \"i\"},
               {\"place_name\": \"action_unlock_template\", \"ad_type\": \"rewarded\", \"ad_id\": \"r\"}]"}"""
        )
        // The fetch completes before dogPage runs, so the placements are active from the first
        // screen.
        fetchConfig(values.path)
        // The device's decoder: every downloaded sound lasts 50 ms.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(50, 0) }
    }

    @After
    fun tearDown() {
        closeScreens()
        // failLoads is set on AdsStandIn itself, so a failure set in one test would carry into the
        // next.
        AdsStandIn.failLoads = false
        // Fetches again with the property set to "none", so the placements written in setUp are
        // not left as the active values.
        fetchConfig("none")
    }

    private fun fetchConfig(path: String) {
        // Set before the fetch, which reads this property to find its values.
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, path)
        val task = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // fetchAndActivate returns a task that completes later; this blocks until it ends, with or
        // without success.
        idleUntil { task.isComplete }
    }

    private fun online(on: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Offline sets null capabilities on the active network; online gives a fresh set holding
        // only the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, if (!on) null else
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    private fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** Starts the main screen, taps the templates tab and waits for the dog page's grid. */
    private fun dogPage(): SoundsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        idleUntil { activity.findViewById<View>(ViewIds.ibnv_template) != null }
        activity.findViewById<View>(ViewIds.ibnv_template).performClick()
        // binding throws until the view exists; runCatching turns that into 0 children and the
        // wait continues.
        idleUntil { fragments().any { it is SoundsFragment && it.isResumed && (runCatching { it.binding }.getOrNull()?.listSecond?.childCount ?: 0) > 0 } }
        val page = fragments().first { it is SoundsFragment && it.isResumed } as SoundsFragment
        // The tab is expected to open on the dog page.
        assertTrue(page.isDog3)
        return page
    }

    private fun SoundsFragment.tap(index: Int) {
        binding.listSecond.getChildAt(index).performClick()
        // settle(100) gives 5 rounds: 80 ms of looper time and about 25 ms of sleep.
        settle(100)
    }

    /** Runs the main looper for about [millis] of real and looper time. */
    private fun settle(millis: Long) = repeat((millis / 20).toInt()) {
        // millis / 20 rounds of 16 ms looper time and 5 ms sleep each; settle(1000) is 50 rounds,
        // 800 ms on the looper and about 250 ms real.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(5)
    }

    private fun SoundsFragment.lockShown(index: Int) =
        binding.listSecond.getChildAt(index).findViewById<View>(R.id.iv_lock).visibility == View.VISIBLE

    private inline fun <reified T : DialogFragment> SoundsFragment.dialog(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.dialog?.isShowing == true }

    private fun SoundsFragment.unlockInDialog() {
        // Waits for the view because requireView throws before it exists.
        idleUntil { dialog<WatchVideoAdsDialog>()?.view != null }
        dialog<WatchVideoAdsDialog>()!!.requireView().findViewById<View>(R.id.btn_unlock).performClick()
    }

    private fun result(): TranslateResultFragment? = fragments().filterIsInstance<TranslateResultFragment>().firstOrNull()

    @Test
    fun aLockedTemplateUnlocksThroughTheRewardedVideoAndItsSoundPlays() {
        val page = dogPage()
        assertTrue(page.lockShown(0))
        page.tap(0)
        page.unlockInDialog()
        // The video's reward opens the template's result in the main host, with its sound downloaded.
        idleUntil { result()?.isPlayerPrepared == true }
        val result = result()!!
        assertEquals("dog_overjoyed_screech.wav", result.fileName)
        assertEquals("1,", prefs.unlockedSound)
        // The play button plays the sound (its 3 repeats) and pauses it.
        result.binding.icon.performClick()
        assertTrue(result.mediaPlayer!!.isPlaying)
        // 150 ms is the decoder's 50 ms times the 3 repeats.
        assertEquals(150L, result.soundPlayerViewModel.durationMs)
        result.binding.icon.performClick()
        assertFalse(result.mediaPlayer!!.isPlaying)
        // Back on the list, the template shows unlocked.
        activity.onBackPressedDispatcher.onBackPressed()
        // The same page object must now hide cell 0's lock.
        idleUntil { result() == null && !page.lockShown(0) }
    }

    @Test
    fun onTheCatPageTheVideoUnlocksTheCatTemplateAndOpensItOnce() {
        // The dog page's parent is the pager, and tab 1 is the cat page.
        val pager = dogPage().requireParentFragment() as SoundPagerFragment
        pager.binding.tabs.getTabAt(1)!!.select()
        // The dog page can still be in the tree, so the wait is for a resumed, non-dog page with a
        // filled grid.
        idleUntil { fragments().any { it is SoundsFragment && !it.isDog3 && it.isResumed && (runCatching { it.binding }.getOrNull()?.listSecond?.childCount ?: 0) > 0 } }
        val cats = fragments().first { it is SoundsFragment && !it.isDog3 && it.isResumed } as SoundsFragment
        cats.tap(0)
        cats.unlockInDialog()
        idleUntil { result()?.isPlayerPrepared == true }
        // Both pages hear the video's end; only the page that asked for it opens the result.
        assertEquals(1, fragments().count { it is TranslateResultFragment })
        assertEquals("cat_bass_meow.wav", result()!!.fileName)
        assertEquals("21,", prefs.unlockedSound)
    }

    @Test
    fun anUnlockedTemplateOpensWithoutTheVideo() {
        // Stored before the screen starts, so the list reads it when it first binds: cell 1 opens
        // freely, while cell 0 stays locked.
        prefs.unlockedSound = "2,"
        val page = dogPage()
        assertTrue(page.lockShown(0))
        assertFalse(page.lockShown(1))
        page.tap(1)
        // An unlocked cell opens no video dialog.
        assertNull(page.dialog<WatchVideoAdsDialog>())
        idleUntil { result()?.isPlayerPrepared == true }
        assertEquals("template_dog_2.mp3", result()!!.fileName)
        // Opening an unlocked template leaves the stored list as it was.
        assertEquals("2,", prefs.unlockedSound)
    }

    @Test
    fun withNoVideoToShowTheTemplateStaysLocked() {
        AdsStandIn.failLoads = true
        val page = dogPage()
        page.tap(0)
        page.unlockInDialog()
        // 800 ms of looper time in which a result would have appeared.
        settle(1000)
        // Nothing opened, the stored list unchanged, the lock still shown.
        assertNull(result())
        assertEquals("", prefs.unlockedSound)
        assertTrue(page.lockShown(0))
    }

    @Test
    fun offlineTheRetryDialogWaitsForTheConnection() {
        val page = dogPage()
        // Goes offline only after the grid has loaded, so only the tap meets the lost connection.
        online(false)
        page.tap(0)
        // Offline, the tap shows a RewardAdsDialog with a retry button instead of the video
        // dialog.
        assertNull(page.dialog<WatchVideoAdsDialog>())
        // A lambda, because each tap brings a new RewardAdsDialog that must be looked up when
        // used.
        val retry = { page.dialog<RewardAdsDialog>()!!.dialog as AlertDialog }
        // Still offline after the wait: the connectivity panel opens.
        retry().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The panel is started for a result, so it is read from the for-result queue.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("android.settings.panel.action.INTERNET_CONNECTIVITY",
            shadowOf(activity).nextStartedActivityForResult.intent.action)
        // Back online: the retry offers the video.
        page.tap(0)
        online(true)
        retry().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        page.unlockInDialog()
        idleUntil { result() != null }
    }
}
