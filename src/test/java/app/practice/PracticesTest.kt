/*
 * Drives the real App's MainActivity through its practices tab. It covers the list, unlocking a
 * locked practice with a rewarded ad, stepping through the practice's pages, leaving through the
 * back interstitial, the offline dialog, and a reload that fails after the back ad. Each test
 * calls start(), which marks the network online and writes six ad places to a remote-config file.
 * start() then fetches that file through the AdmobManager from App's graph and waits for
 * fullscreen places before it builds MainActivity. Fragments are found by walking every added
 * fragment's child manager. Views are awaited until shown, since screens appear only as the main
 * looper runs.
 */
package app.practice

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads2.AdmobManager
import app.di2.SettingComponent
import app.mainflow.event.MainHostFragment
import app.mainpager.MainPagerFragment
import android.provider.Settings
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import dialogs.ScreenConfig
import app.rewards.WatchVideoAdsDialog
import com.elnetra.android.App
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdsStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import app.practice.PracticeStep
import practice.PracticeStepAdapter
import practice.PracticeStepFragment
import practice.PracticeStepPagerFragment
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PracticesTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The graph's ad controller, cast to AdmobManager; the cast fails the class's setup if it is
     * of another type.
     */
    private val ads = (app.generatedComponent() as SettingComponent).adControllerProvider.get() as AdmobManager

    @After
    fun tearDown() {
        closeScreens()
        System.clearProperty(FirebaseRemoteConfig.VALUES_PROPERTY)
        AdsStandIn.failLoads = false
    }

    /** The device is online, and remote config (fetched as the splash does) names the practices' ad places. */
    private fun start(): MainActivity {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Each pair becomes one escaped JSON object whose ad_id is its place name; for example,
        // action_open_training with interstitial gives place_name and ad_id both
        // action_open_training. The objects are joined by commas into the array string written
        // below.
        val places = listOf(
            "action_main_change_page" to "interstitial", "action_open_training" to "interstitial",
            "action_unlock_training" to "rewarded", "action_back_in_practice_detail_step" to "interstitial",
            "practice_detail_step_full_item" to "native", "practice_detail_step_anchored_bottom" to "banner",
        ).joinToString(",") { (name, type) -> """{\"place_name\": \"$name\", \"ad_type\": \"$type\", \"ad_id\": \"$name\"}""" }
        val values = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        values.writeText("""{"config_ad_places": "[$places]"}""")
        System.setProperty(FirebaseRemoteConfig.VALUES_PROPERTY, values.path)
        ads.remoteConfig.fetchAndActivate()
        // Moshi reads the config through kotlin-reflect, slow on a cold start.
        idleUntil(60) { ads.remoteConfig.fullscreenAdPlaces.isNotEmpty() }
        // Built only after the fetched places are in the repository.
        return Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
    }

    private fun FragmentActivity.all(): List<Fragment> {
        // Depth first, each fragment before its children; children are read only from added
        // fragments.
        fun walk(f: Fragment): List<Fragment> = listOf(f) + if (f.isAdded) f.childFragmentManager.fragments.flatMap { walk(it) } else emptyList()
        return supportFragmentManager.fragments.flatMap { walk(it) }
    }

    /**
     * The first fragment of type T that has a view; one without a view is passed over.
     */
    private inline fun <reified T : Fragment> FragmentActivity.find(): T? = all().filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Polls until the view with id is shown inside the fragment where() returns, then calls
     * where() again to return the view. Because where is a lambda, a fragment replaced in the
     * meantime is found anew.
     */
    private fun <T : View> FragmentActivity.await(id: Int, where: () -> Fragment?): T {
        idleUntil { where()?.view?.findViewById<T>(id)?.isShown == true }
        return where()!!.requireView().findViewById(id)
    }

    /**
     * The names of all logged events, in log order.
     */
    private fun analytics() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /** MainActivity, then a tap on the practices tab: the list of practices. */
    private fun openPractices(activity: MainActivity): RecyclerView {
        // The tab is tapped once it is shown, and the list is returned only once it has at least
        // one child.
        activity.await<View>(R.id.ibnv_practices) { activity.find<MainPagerFragment>() }.performClick()
        val list = activity.await<RecyclerView>(R.id.rv_practices) { activity.find<PracticesFragment>() }
        idleUntil { list.childCount > 0 }
        return list
    }

    @Test
    fun aLockedPracticeUnlocksThroughTheRewardedAdAndOpensItsSteps() {
        val activity = start()
        val list = openPractices(activity)
        // Twelve practices. The first is locked, so its tap opens WatchVideoAdsDialog, whose
        // unlock button runs the rewarded ad and marks clicker as unlocked.
        assertEquals(12, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        activity.await<View>(R.id.btn_unlock) { activity.find<WatchVideoAdsDialog>() }.performClick()
        // The steps: four of the clicker practice, with the native-ad page third.
        val pager = activity.await<ViewPager2>(R.id.view_pager2) { activity.find<PracticeStepPagerFragment>() }
        idleUntil { ads.appPref.unlockedPractices == "clicker+" }
        val pages = pager.adapter as PracticeStepAdapter
        assertEquals(5, pages.itemCount)
        // The ad page's item is the empty string, not a PracticeStep.
        assertEquals("", pages.items[2])
        val description = activity.await<TextView>(R.id.tv_description) { activity.find<PracticeStepFragment>() }
        // The first step shows the clicker's step-1 text, and its next button moves the pager to
        // index 1.
        assertEquals(app.getString(R.string.practice_des_step1_clicker), description.text.toString())
        activity.find<PracticeStepFragment>()!!.requireView().findViewById<View>(R.id.iv_step_next_finish).performClick()
        idleUntil { pager.currentItem == 1 }

        // Back leaves through its interstitial, to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        // Leaving removes both the step pager and MainHostFragment, and the list resumes.
        idleUntil { activity.all().none { it is PracticeStepPagerFragment || it is MainHostFragment } }
        assertTrue(activity.find<PracticesFragment>()!!.isResumed)
        assertTrue(analytics().contains("ad_show_action_back_in_practice_detail_step"))

    }

    /** A finger's tap: the view is enabled and all of it is on screen, with a size. */
    private fun tap(view: View) {
        assertOnScreen(view)
        assertTrue(view.isEnabled)
        view.performClick()
    }

    /**
     * Passes only if the view is shown, has a size, and its visible rectangle on screen matches
     * that size, so that no part is clipped.
     */
    private fun assertOnScreen(view: View) {
        val seen = Rect()
        assertTrue(view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) &&
            seen.width() == view.width && seen.height() == view.height)
    }

    /**
     * A fixed 360 by 640 dp screen, so the full-visibility checks in tap work against a definite
     * size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun eachStepPageShowsItsPictureTextAndNextButtonADotMovesThePagerAndAllDoneLeaves() {
        // Unlocked before start, so the first practice opens straight to its steps.
        ads.appPref.unlockedPractices = "clicker+"
        val activity = start()
        openPractices(activity).getChildAt(0).performClick()
        val pager = activity.await<ViewPager2>(R.id.view_pager2) { activity.find<PracticeStepPagerFragment>() }
        val pages = pager.adapter as PracticeStepAdapter
        val dots = activity.find<PracticeStepPagerFragment>()!!.binding.dotsIndicator
        for (page in 0 until pages.itemCount) {
            // Each page is checked only once the pager has settled on it.
            idleUntil { pager.currentItem == page && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
            if (pages.items[page] !is PracticeStep) {
                // The native-ad page has no Next: a tap on the next page's dot moves there.
                tap(dots.dots[page + 1])
                continue
            }
            var step: PracticeStepFragment? = null
            idleUntil {
                // The resumed step fragment for this page whose binding can be read; runCatching
                // skips any fragment whose binding read throws.
                step = activity.all().filterIsInstance<PracticeStepFragment>().firstOrNull { it.isResumed && it.actualPosition == page && runCatching { it.binding }.isSuccess }
                // Done when the photo has a drawable and the loading indicator is hidden.
                step?.binding?.photo?.drawable != null && !step!!.binding.loadingIndicator.isShown
            }
            val binding = step!!.binding
            assertOnScreen(binding.photo)
            assertOnScreen(binding.description)
            // Only the last page's button reads all_done and each earlier one reads all_next; the
            // last tap leaves the pager.
            assertEquals(app.getString(if (page == pages.itemCount - 1) R.string.all_done else R.string.all_next), binding.nextButton.text.toString())
            tap(binding.nextButton)
        }
        // All done leaves through the back ad, to the list.
        idleUntil { activity.all().none { it is PracticeStepPagerFragment || it is MainHostFragment } }
        assertTrue(analytics().contains("ad_show_action_back_in_practice_detail_step"))
    }

    @Test
    fun offlineATapShowsTheNoInternetDialogWhoseRetryOpensTheConnectivityPanel() {
        val activity = start()
        val list = openPractices(activity)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Null capabilities make the device offline only after the list is already open.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, null)
        list.getChildAt(0).performClick()
        idleUntil { activity.all().any { it is ScreenConfig } }
        // The dialog fragment is found by its type, ScreenConfig; its positive button is the
        // retry.
        val dialog = (activity.all().first { it is ScreenConfig } as DialogFragment).dialog as androidx.appcompat.app.AlertDialog
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick()
        // Still offline after the retry's wait: the system's connectivity panel, and no practice.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(activity).nextStartedActivity.action)
        // Neither the unlock dialog nor the practice host was opened.
        assertTrue(activity.all().none { it is WatchVideoAdsDialog || it is MainHostFragment })
    }

    @Test
    fun aPracticeUnlockedBeforeOpensThroughTheOpenAdWithoutTheUnlockDialog() {
        // unwrap is already unlocked, so its item, the second, opens without the dialog, and the
        // stored value stays unchanged.
        ads.appPref.unlockedPractices = "unwrap+"
        val activity = start()
        val list = openPractices(activity)
        list.getChildAt(1).performClick()
        activity.await<View>(R.id.view_pager2) { activity.find<PracticeStepPagerFragment>() }
        assertEquals("unwrap", activity.find<PracticeStepPagerFragment>()!!.practiceKey)
        assertEquals("unwrap+", ads.appPref.unlockedPractices)
    }

    @Test
    fun withNoFillAfterTheBackAdItsFailedReloadLeavesNoSecondScreen() {
        ads.appPref.unlockedPractices = "unwrap+"
        val activity = start()
        val item = openPractices(activity).getChildAt(1)
        // The item must be on screen and enabled before the tap.
        assertTrue(item.isShown && item.isEnabled && item.width > 0 && item.height > 0)
        item.performClick()
        activity.await<View>(R.id.view_pager2) { activity.find<PracticeStepPagerFragment>() }
        // Waits until the cached back-place ad is ready, so that only the reload after its show
        // meets failLoads.
        idleUntil { ads.fullScreenAdCache.values.any { it.adPlace.name() == "action_back_in_practice_detail_step" && it.isReady } }

        // The back ad shows; the reload after it fails and answers nobody: one screen left, the pager stays.
        AdsStandIn.failLoads = true
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { analytics().contains("ad_load_failed_action_back_in_practice_detail_step") }
        idleUntil { activity.all().none { it is PracticeStepPagerFragment || it is MainHostFragment } }
        // Two more seconds let any late screen appear before the check that the pager and the list
        // are still the ones left.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(analytics().contains("ad_show_action_back_in_practice_detail_step"))
        assertNotNull(activity.find<MainPagerFragment>())
        assertTrue(activity.find<PracticesFragment>()!!.isResumed)
    }
}
