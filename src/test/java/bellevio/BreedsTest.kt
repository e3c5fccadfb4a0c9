/*
 * Drives MainActivity through its breeds tab. openBreedsTab marks the shadowed network online,
 * starts the activity, taps the tab and waits for the grid; it also sets activity, so every test
 * calls it first. A tapped breed is expected to add a MainHostFragment to the activity holding a
 * BelleVioFragment. Leaving that detail must remove the host and restore the back-stack count seen
 * before the tap. Loading and transitions are asynchronous, so every check waits through
 * idleUntil.
 */
package bellevio

import android.app.Application
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.mainflow.event.MainHostFragment
import com.elnetra.featuremain.ui.MainActivity
import dialogs.ScreenConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import resources.R
import testing.closeAfterTest
import testing.closeScreens
import testing.idleUntil

/** Runs with the manifest's App: MainActivity's pager, its breeds tab, and the detail in MainHostFragment. */
@RunWith(RobolectricTestRunner::class)
class BreedsTest {

    private lateinit var activity: MainActivity

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun aTappedBreedOpensItsDetailWithTextFromFirestoreAndItsPictureAndBackLeavesItAndItsHost() {
        val list = openBreedsTab()
        // The count before any tap is the baseline that both ways of leaving are checked against.
        val stack = activity.supportFragmentManager.backStackEntryCount
        (list.getChildAt(0) as TextView).performClick()

        val detail = idleUntilDetail()
        // The description fills in after the view exists, so the test waits for it before reading
        // the title and text.
        idleUntil { detail.view?.findViewById<TextView>(R.id.tv_description)?.text?.isNotEmpty() == true }
        assertEquals("Affenpinscher", detail.view!!.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Affenpinscher (placeholder text).", detail.view!!.findViewById<TextView>(R.id.tv_description).text.toString())
        idleUntil { detail.view!!.findViewById<ImageView>(R.id.iv_photo).drawable != null }

        // Back, after the back action's ad, leaves the detail and its host: the pager is alone again.
        detail.view!!.findViewById<View>(R.id.iv_left).performClick()
        // Removal of the detail and removal of its host are awaited separately; the stack count
        // then shows the host left no entry behind.
        idleUntil { !detail.isAdded }
        idleUntil { host() == null }
        assertEquals(stack, activity.supportFragmentManager.backStackEntryCount)

        // A second breed, left by the system back; the next back acts on the pager.
        val item = activity.findViewById<RecyclerView>(R.id.rv_breed).getChildAt(1)
        // isShown checks the grid is visible again after the host left, so the click lands on a
        // real item.
        assertTrue(item.isShown)
        item.performClick()
        val second = idleUntilDetail()
        idleUntil { second.view!!.findViewById<TextView>(R.id.tv_title)?.text?.isNotEmpty() == true }
        // The first system back closes the detail with its host; the second, with no host left, is
        // expected to move the pager back to item 0.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { host() == null }
        assertFalse(second.isAdded)
        assertEquals(stack, activity.supportFragmentManager.backStackEntryCount)
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.findViewById<ViewPager2>(R.id.home_pager).currentItem == 0 }
    }

    @Test
    fun theSearchKeepsBreedsWithAWordStartingWithATermAndClearingShowsAllAgain() {
        val list = openBreedsTab()
        val search = activity.findViewById<TextView>(R.id.ed_search)
        val adapter = list.adapter as BelleVioAdapter

        // Surrounding spaces and letter case are expected not to matter. A breed stays when any of
        // its words starts with either term: "Bor" keeps Border Collie, Border Terrier, Borzoi and
        // Dogue De Bordeaux, and "COL" keeps Bearded Collie and Collie.
        search.text = "  Bor COL "
        // The full list holds 204 breeds, so a lower count shows the filter has run.
        idleUntil { adapter.itemCount < 204 }
        assertEquals(
            listOf("Bearded Collie", "Border Collie", "Border Terrier", "Borzoi", "Collie", "Dogue De Bordeaux"),
            adapter.currentList.map { it.breedName },
        )

        activity.findViewById<View>(R.id.iv_search_clear).performClick()
        idleUntil { adapter.itemCount == 204 }
    }

    @Test
    fun offlineATapAsksForTheConnectionAndItsRetryOpensTheBreedOnceOnline() {
        val list = openBreedsTab()
        // The network goes offline after the grid has filled, so the tap takes the offline path.
        setOnline(false)
        (list.getChildAt(0) as TextView).performClick()
        // The breeds fragment is a child of one of the activity's fragments; single() requires
        // exactly one.
        val breeds = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BreedsFragment>().single()
        // The connection prompt is a ScreenConfig tagged with its simple class name in the breeds
        // fragment's child manager; no host may be added while offline.
        idleUntil { breeds.childFragmentManager.findFragmentByTag(ScreenConfig::class.java.simpleName) != null }
        assertNull(host())

        // The device is online again before the retry, so the positive button is expected to open
        // the breed.
        setOnline(true)
        val dialog = (breeds.childFragmentManager.findFragmentByTag(ScreenConfig::class.java.simpleName) as ScreenConfig)
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertNotNull(idleUntilDetail())
    }

    /** Starts MainActivity online and taps the breeds item of the pager; returns the breed grid once filled. */
    private fun openBreedsTab(): RecyclerView {
        setOnline(true)
        activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        // The user taps once the pager shows its first tab.
        idleUntil { activity.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { tab -> tab.view != null } } }
        activity.findViewById<View>(R.id.ibnv_breeds).performClick()
        // ?: 0 covers the grid not being inflated yet.
        idleUntil { (activity.findViewById<RecyclerView>(R.id.rv_breed)?.childCount ?: 0) > 0 }
        return activity.findViewById(R.id.rv_breed)
    }

    /**
     * null when no MainHostFragment is attached; the tests treat that as the detail being closed.
     */
    private fun host() = activity.supportFragmentManager.fragments.filterIsInstance<MainHostFragment>().firstOrNull()

    private fun idleUntilDetail(): BelleVioFragment {
        // Waits for the detail's view, not just the fragment, so callers can read its widgets
        // straight away.
        idleUntil { host()?.childFragmentManager?.fragments?.firstOrNull { it is BelleVioFragment }?.view != null }
        return host()!!.childFragmentManager.fragments.filterIsInstance<BelleVioFragment>().single()
    }

    private fun setOnline(online: Boolean) {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)
        // null capabilities leave the active network without internet; otherwise a set with
        // NET_CAPABILITY_INTERNET marks it online. No network callback is called here.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, if (!online) null else
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }
}
