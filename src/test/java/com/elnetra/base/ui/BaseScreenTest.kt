/*
 * Builds a bare host activity and a bare screen on the base classes, feeds them hand-made
 * collaborators through their lazy providers, and checks the screen's way from its loading layout
 * to its content. The host sets a FrameLayout with a generated id as its content and records, in
 * order, each event its handleEvent receives. The screen notes when setupViews has run and counts
 * resetScreen calls. The one test adds the screen and waits for its layout from the inflater's
 * thread. It then checks the bound content, an event's path from the view model to the activity,
 * and where back goes.
 */
package com.elnetra.base.ui

import ads.AdController
import adcontrol.AdControllerImpl
import analytics.AnalyticsManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import app.ads2.AdSettings
import config.AppConfig
import org.junit.After
import remoteconfig.RemoteConfigReader
import app.dashboard.RemoteConfigRepository
import app.screens.BaseFragment
import app.screens.PageType
import app.ui.activityhooks.BaseViewModel
import app.util.NetworkConnectionManager
import app.util2.AppPreferences
import core.R
import events.BaseEvent
import events.CommonEvent
import images.ImageLoader
import navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import testing.closeAfterTest
import testing.closeScreens

/**
 * The plain Application class replaces the manifest's one, so the test wires every dependency
 * itself below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseScreenTest {

    /**
     * As an object it has one instance, so listOf(Shown) equals handled only if that same instance
     * reached the activity.
     */
    object Shown : CommonEvent

    class ScreenViewModel(repository: RemoteConfigRepository) : BaseViewModel(repository, SavedStateHandle()) {
        /**
         * Every event goes straight to sendEvent unchanged, so the test can follow one event
         * through to the activity.
         */
        override fun handleEvent(event: BaseEvent) = sendEvent(event)
    }

    class HostActivity : BaseCommonActivity<ScreenViewModel>() {
        /**
         * The view model is lazy, so appConfig is read on first use, after the test has set the
         * providers.
         */
        override val viewModel by lazy { ScreenViewModel(appConfig) }
        override val layoutResId = android.R.layout.simple_list_item_1
        /**
         * The id is generated at run time and is unique in the process; the test finds the content
         * view by it.
         */
        override val containerId = View.generateViewId()
        val handled = mutableListOf<CommonEvent>()

        override fun inflateContentView(): View =
            FrameLayout(this).apply { id = containerId; setContentView(this) }

        /**
         * The base handling runs first, and only then is the event recorded, so handled keeps the
         * order of arrival.
         */
        override fun handleEvent(event: CommonEvent) {
            super.handleEvent(event)
            handled += event
        }
    }

    class ContentBinding(private val root: View) : ViewBinding {
        /**
         * The binding only wraps the view that the base fragment passes to bindingInflater.
         */
        override fun getRoot() = root
    }

    class Screen : BaseFragment<ContentBinding>(android.R.layout.simple_list_item_1) {
        override val screenNavigator by lazy { ScreenViewModel(remoteConfig) }
        /**
         * The test later finds this value stored under KEY_CURRENT_SCREEN in screenNavigator's
         * store.
         */
        override val screenArgs = PageType.SETTING
        override val bindingInflater: (View) -> ContentBinding = ::ContentBinding
        var viewsSetUp = false
        var backPresses = 0

        override fun setupViews() {
            viewsSetUp = true
        }

        override fun resetScreen() {
            // Back that reaches the screen lands here; one onBackPressed must give exactly 1.
            backPresses++
        }
    }

    /** Layouts inflate on AsyncLayoutInflater's thread: runs the main looper until [done], for at most 5 s. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses real clock time, because the inflater's thread runs in real time and
        // not on Robolectric's paused clock.
        val deadline = System.currentTimeMillis() + 5_000
        shadowOf(Looper.getMainLooper()).idle()
        while (!done() && System.currentTimeMillis() < deadline) {
            // The short sleep gives the inflater's thread time to hand back its layout. At the
            // deadline the loop just stops, and the assertions that follow report what is missing.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @After
    fun closeTheScreens() = closeScreens()

    @Test
    fun aScreenGoesFromLoadingToContentHandlesItsEventsAndBack() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val preferences = AppPreferences(context)
        val analytics = AnalyticsManager(preferences)
        val repository = RemoteConfigRepository(context, analytics, RemoteConfigReader(AppConfig()))
        val ads = AdControllerImpl(context, repository, analytics, preferences)
        // The controller is registered before setup, so closeScreens ends it even if a later step
        // throws.
        val controller = Robolectric.buildActivity(HostActivity::class.java).closeAfterTest()
        // The providers are filled on the created activity before setup() drives it through
        // onCreate.
        controller.get().apply {
            settingsProvider = dagger.Lazy { preferences }
            presenterProvider = dagger.Lazy<AdController> { ads }
            adsManagerProvider = dagger.Lazy { analytics }
            appConfigProvider = dagger.Lazy { repository }
            appOpenStateProvider = dagger.Lazy { AdSettings(context, repository, analytics, ads, preferences) }
            networkConnectionManagerLazy = dagger.Lazy { NetworkConnectionManager(context) }
        }
        // setup() takes the activity through create, start, resume and visible.
        val activity = controller.setup().get()
        idleUntil { activity.findViewById<View>(activity.containerId) != null }

        // The screen's lazies are set before it is added, so nothing is resolved unset.
        val screen = Screen().apply {
            appPreferencesLazy = dagger.Lazy { preferences }
            adsManagerLazy = dagger.Lazy<AdController> { ads }
            eventRepositoryLazy = dagger.Lazy { analytics }
            remoteConfigRepositoryLazy = dagger.Lazy { repository }
            networkConnectionManagerLazy = dagger.Lazy { NetworkConnectionManager(context) }
            imageLoaderLazy = dagger.Lazy { ImageLoader() }
            routerLazy = dagger.Lazy { Router() }
        }
        activity.addFragmentWithTransition(screen)
        // setupViews runs only once the inflated layout is back on the main thread.
        idleUntil { screen.viewsSetUp }

        // The loading layout is the screen's root; its progress bar made room for the content.
        val root = screen.requireView() as FrameLayout
        assertNull(root.findViewById(R.id.loading_progress))
        assertEquals(1, root.childCount)
        assertTrue(screen.viewsSetUp)
        assertNotNull(screen.binding.root)
        // The base class stored screenArgs under this key in the view model's store.
        assertEquals(PageType.SETTING, screen.screenNavigator.store["KEY_CURRENT_SCREEN"])

        // An event that the activity's view model sends reaches the activity's handleEvent.
        activity.viewModel.handleEvent(Shown)
        // Drains the main looper so that delivery has finished before handled is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Shown), activity.handled)

        // Back goes to the screen's callback, not to the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, screen.backPresses)
        // The activity still running shows that its own back handling, which would finish it, did
        // not run.
        assertTrue(!activity.isFinishing)
    }
}
