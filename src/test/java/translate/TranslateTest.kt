/*
 * Robolectric tests that drive the translation flow inside MainActivity, from a tile on the
 * translator tab through the record screen to whatever follows the microphone tap. Before each
 * test, the active network gets an internet capability and the shadow AudioRecord is fed a square
 * wave of amplitude [level]. A test may then change the level, the connectivity, the granted
 * permission or the stored preferences before or after calling openRecord. openRecord is what sets
 * [activity], so fragments(), shown() and the permission-request checks only work after it has
 * run. Taps always go through tap(), which first moves the looper's clock past the click throttle.
 */
package translate

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.caldato.TranslateResultFragment
import app.permission.micro.DenyMicroPermissionDialog
import app.translate.TranslateRecordFragment
import app.ui.ClickBinder
import app.util2.AppPreferences
import com.elnetra.featuremain.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.ScreenConfig
import featuremain.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import reward.RewardDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import ui.permission.PermissionFragment
import java.time.Duration

/** The translator tab -> a direction -> the record screen -> the microphone -> the result, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    /**
     * This one application context serves the preferences, the permission grants and the
     * connectivity service.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = AppPreferences(app)
    /**
     * Assigned only in openRecord, so reading it earlier throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    /** The level of what the microphone hears (a square wave of that amplitude). */
    private var level = 0.2f

    /**
     * This runs before every test, and JUnit builds a new instance for each test, so every test
     * starts online with [level] back at 0.2.
     */
    @Before
    fun online() {
        // The click throttle's last time is static: a new process (a new test) starts it again.
        ClickBinder.lastClickTime = 0L
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets a capability set holding only INTERNET; the offline test later
        // replaces it with null on the same network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInFloatArray(data: FloatArray, offset: Int, size: Int, blocking: Boolean): Int {
                // The sign flips with the absolute index, so a level of 0.2 gives 0.2, -0.2, 0.2
                // and so on, while a level of 0 fills the buffer with zeros for the silence test.
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) level else -level
                // Returning [size] reports every requested sample as read, so no read ever comes
                // back short.
                return size
            }
        })
    }

    private fun fragments(): List<Fragment> {
        // The walk is depth-first with each parent ahead of its children, and it descends only
        // into added fragments, since childFragmentManager throws for a fragment that is not
        // attached.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + if (f.isAdded) f.childFragmentManager.fragments.flatMap(::walk) else emptyList()
        return activity.supportFragmentManager.fragments.flatMap(::walk)
    }

    /**
     * This gives the first fragment of type T in that walk order, or null if there is none;
     * callers poll it through idleUntil until the screen appears.
     */
    private inline fun <reified T : Fragment> shown(): T? = fragments().filterIsInstance<T>().firstOrNull()

    /** Taps a view after the app's click throttle (500 ms) has passed. */
    private fun tap(fragment: Fragment, id: Int) {
        // Advancing the clock by 600 ms runs any pending tasks and puts each tap more than 500 ms
        // after the previous one. For example, the two microphone taps in record() would otherwise
        // fall inside one throttle window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // If the id is missing from the fragment's view, this throws and the test fails here.
        fragment.requireView().findViewById<View>(id).performClick()
    }

    /** Opens the record screen from the translator tab's [tile]. */
    private fun openRecord(tile: Int): TranslateRecordFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        // The tile ids name a direction, such as layout_dog_to_human; the wait ends once the tab's
        // view has been inflated with that tile.
        idleUntil { shown<TranslateFragment>()?.view?.findViewById<View>(tile) != null }
        tap(shown<TranslateFragment>()!!, tile)
        idleUntil { shown<TranslateRecordFragment>()?.view?.findViewById<View>(R.id.iv_microphone) != null }
        // The type argument is inferred from the return type, TranslateRecordFragment.
        return shown()!!
    }

    /** Records for a while: tap the microphone, let the classifier hear [level], tap again. */
    private fun record(screen: TranslateRecordFragment) {
        tap(screen, R.id.iv_microphone)
        idleUntil { screen.recordViewModel.isRecording }
        // The condition is never true, so this returns only once idleUntil gives up at its limit
        // of 2. runCatching drops whatever that ends with, which leaves a fixed stretch of
        // recording.
        runCatching { idleUntil(2) { false } }
        tap(screen, R.id.iv_microphone)
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun aDogSoundIsTranslatedToAPhrase() {
        // The permission is granted up front so that the microphone tap records straight away; the
        // two permission tests leave it out.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openRecord(R.id.layout_dog_to_human)
        // A fresh preference store starts at 3 remaining translations, and one translation lowers
        // the count to 2.
        assertEquals(app.getString(R.string.translate_label_remaining_translations_format, 3),
            screen.requireView().findViewById<TextView>(R.id.tv_remaining).text.toString())
        record(screen)
        idleUntil(20) { shown<TranslateResultFragment>()?.view?.findViewById<TextView>(R.id.tv_translate_from_dog_result)?.text?.isNotEmpty() == true }
        assertTrue(shown<TranslateResultFragment>()!!.requireView().findViewById<TextView>(R.id.tv_translate_from_dog_result).text.startsWith("Dog to human"))
        assertEquals(2, prefs.getRemainingTranslations())
    }

    @Test
    fun aVoiceIsTranslatedToACatSoundThatPlays() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every sound file the result loads lasts 2 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val screen = openRecord(R.id.layout_human_to_cat)
        assertFalse(screen.requireView().findViewById<View>(R.id.iv_right).isShown)   // nothing handles it there
        record(screen)
        // The play button becomes enabled only once the sound is ready, so this wait precedes the
        // play check.
        idleUntil(20) { shown<TranslateResultFragment>()?.view?.findViewById<View>(R.id.iv_play_pause)?.isEnabled == true }
        val result = shown<TranslateResultFragment>()!!
        // The result's top bar has its settings; no loading arc turns over the play button.
        assertTrue(result.requireView().findViewById<View>(R.id.iv_right).isShown)
        assertFalse(result.requireView().findViewById<View>(R.id.iv_downloading).isShown)
        assertTrue(result.requireView().findViewById<TextView>(R.id.tv_translate_from_human_file_name).text.startsWith("trans_human_to_cat_"))
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.any { it.name == "translate_human_to_cat" })
        tap(result, R.id.iv_play_pause)
        assertTrue(result.mediaPlayer!!.isPlaying)
    }

    @Test
    fun silenceIsNotTranslatedAndTheCannotDetectDialogOffersARetry() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // A level of 0 gives all-zero audio. The test expects the cannot-detect dialog, no result
        // screen, and the count left at 3.
        level = 0f
        val screen = openRecord(R.id.layout_human_to_dog)
        record(screen)
        idleUntil { shown<TranslateCannotDetectDialog>()?.view != null }
        val dialog = shown<TranslateCannotDetectDialog>()!!
        assertEquals(app.getString(R.string.translate_message_your_voice_cannot_be_detected),
            dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(3, prefs.getRemainingTranslations())
        assertTrue(shown<TranslateResultFragment>() == null)
    }

    @Test
    fun offlineTheMicrophoneOffersTheNoInternetDialogInsteadOfRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openRecord(R.id.layout_dog_to_human)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities make the active network report no internet. This is set after
        // openRecord so that the main screen itself loads online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        tap(screen, R.id.iv_microphone)
        idleUntil { shown<ScreenConfig>() != null }
        assertFalse(screen.recordViewModel.isRecording)
    }

    @Test
    fun noTranslationsLeftOffersARewardedAdThatCreditsMore() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Adding the negative of the current count brings it to zero, for example 3 + (-3).
        prefs.addRemainingTranslations(-prefs.getRemainingTranslations())
        val screen = openRecord(R.id.layout_human_to_cat)
        tap(screen, R.id.iv_microphone)
        idleUntil { shown<RewardDialog>()?.view != null }
        assertFalse(screen.recordViewModel.isRecording)
        // bt_get_more shows a rewarded ad; afterwards recording must start by itself and the count
        // must rise above 0.
        tap(shown<RewardDialog>()!!, R.id.bt_get_more)
        idleUntil { screen.recordViewModel.isRecording }
        assertTrue(prefs.getRemainingTranslations() > 0)
    }

    @Test
    fun withoutTheMicrophoneTheGuideOpensOnceAndWithItGrantedContinueLeavesForTheRecordScreen() {
        // RECORD_AUDIO is not granted, so the microphone tap opens the permission guide and marks
        // it as shown.
        val screen = openRecord(R.id.layout_cat_to_human)
        tap(screen, R.id.iv_microphone)
        idleUntil { shown<PermissionFragment>()?.view?.findViewById<View>(R.id.tv_continue)?.isShown == true }
        assertTrue(prefs.isPermissionGuideShown)
        // Robolectric records the permission request without answering it, so the test replays it.
        // It grants the permission first so that a later permission check agrees with the GRANTED
        // result it passes.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val guide = shown<PermissionFragment>()!!
        val next = guide.requireView().findViewById<View>(R.id.tv_continue)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // These checks make sure the performClick on the next line stands in for a tap a user
        // could actually make on a visible, enabled view with a size.
        assertTrue(next.isShown && next.isEnabled && next.width > 0 && next.height > 0)
        next.performClick()
        idleUntil { !guide.isAdded && shown<TranslateRecordFragment>()?.view?.findViewById<View>(R.id.iv_microphone)?.isShown == true }

        // Back from the record screen: the translator.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shown<TranslateRecordFragment>() == null && shown<TranslateFragment>()?.isResumed == true }
    }

    @Test
    fun aDeniedMicrophoneOffersTheDenialDialog() {
        // With the guide already marked as shown, the microphone tap requests the permission
        // directly instead of opening the guide.
        prefs.isPermissionGuideShown = true
        val screen = openRecord(R.id.layout_cat_to_human)
        tap(screen, R.id.iv_microphone)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idleUntil { shown<DenyMicroPermissionDialog>()?.view != null }
        // Wide enough for its title and button, not only its picture.
        val dialog = shown<DenyMicroPermissionDialog>()!!.requireView()
        // Density converts dp to pixels; at a density of 2, the 200 dp minimum is 400 px.
        val dp = app.resources.displayMetrics.density
        // Widths stay 0 until layout, so the wait comes before the width check.
        idleUntil { dialog.isLaidOut }
        assertTrue(dialog.findViewById<View>(R.id.titleDialog).width >= 200 * dp && dialog.findViewById<View>(R.id.btnRequestMicroPhone).width >= 200 * dp)
        assertFalse(screen.recordViewModel.isRecording)
        // One denial moves the denial count to 1.
        assertEquals(1, prefs.microDenialCount)
    }
}
