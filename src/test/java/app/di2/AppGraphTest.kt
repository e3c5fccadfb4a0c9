/*
 * Checks the graph that App builds. App's injected field must come from the singleton component.
 * The ViewModel map, reached through the retained and activity components, must build real
 * instances for its keys and hold nothing for other classes.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.splash.SplashViewModel
import bellevio.BreedListViewModel
import com.elnetra.android.App
import factory.ScopedFactory
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph that App builds at start (the manifest's App, not a test application). */
@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The cast fails the test if App's component is not a SettingComponent.
     */
    private val graph = app.generatedComponent() as SettingComponent

    @Test
    fun appIsInjectedFromItsSingletonGraph() {
        // assertSame passes only if the provider returns the very object injected into App.
        assertSame(graph.notificationHelperProvider.get(), app.notificationHelper)
    }

    @Test
    fun viewModelMapHandsOutTheRealClassForItsKey() {
        val retained = graph.retainedComponentBuilder().build() as ScopedComponent
        // ScopedFactory needs a SavedStateHandle and a lifecycle, here null, before build().
        val viewModels = ScopedFactory(0, graph, retained).savedStateHandle(SavedStateHandle())
            .viewModelLifecycle(null).build() as ActivityComponent
        val map = viewModels.hiltViewModelMap
        assertTrue(map[SplashViewModel::class.java]!!.get() is SplashViewModel)
        assertTrue(map[BreedListViewModel::class.java]!!.get() is BreedListViewModel)
        // The base ViewModel class is not a key, so the lookup gives null.
        assertNull(map[androidx.lifecycle.ViewModel::class.java])
    }
}
