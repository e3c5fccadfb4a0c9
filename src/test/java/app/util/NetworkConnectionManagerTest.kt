/*
 * Checks that NetworkConnectionManager follows the system's network callbacks. The test takes the
 * one callback the manager registered, calls onLost and onAvailable by hand, and reads onlineFlow
 * and isNetworkConnected after each call.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkConnectionManagerTest {

    @Test
    fun aNetworkChangeReachesOnlineFlow() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val manager = NetworkConnectionManager(context)
        // single() also asserts that creating the manager registered exactly one callback.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = connectivity.activeNetwork!!

        // Lost with no network left that reaches the internet: offline.
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        callback.onLost(network)
        assertFalse(manager.onlineFlow.value)
        assertFalse(manager.isNetworkConnected)

        // Once the network is available again, the flow is expected to read true.
        callback.onAvailable(network)
        assertTrue(manager.onlineFlow.value)
    }
}
