/*
 * Test doubles for Play libraries: shadows make the review and app-update factories return the
 * libraries' fakes, a review manager counts review flows, and a helper sets connectivity. Each
 * shadow keeps the manager it created in a companion field, so later create calls get the same
 * instance and a test can inspect it. Setting the field to null makes the next create call build a
 * new one.
 */
package testing

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Play review library's own fake, counting the review flows launched. */
class CountingReviewManager(context: Context) : FakeReviewManager(context) {
    /**
     * This counts every review flow launched through this manager.
     */
    var launches = 0

    override fun launchReviewFlow(activity: Activity, info: ReviewInfo): Task<Void> {
        launches++
        return super.launchReviewFlow(activity, info)
    }
}

/** Hands the app's ReviewManagerFactory.create calls the library's fake (no Play Store here). */
@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        /**
         * The field keeps its value for later tests in the same process until a test sets it to
         * null.
         */
        var manager: CountingReviewManager? = null

        @JvmStatic @Implementation
        fun create(context: Context): ReviewManager =
            manager ?: CountingReviewManager(context).also { manager = it }
    }
}

/** Hands the app's AppUpdateManagerFactory.create calls the library's FakeAppUpdateManager. */
@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        var manager: FakeAppUpdateManager? = null

        @JvmStatic @Implementation
        fun create(context: Context): AppUpdateManager =
            manager ?: FakeAppUpdateManager(context).also { manager = it }
    }
}

/** Puts the device online (its active network reaches the internet) or offline. */
fun setOnline(context: Context, online: Boolean) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    // Offline sets null capabilities on the active network, and online sets only the internet
    // capability; unlike SplashActivityTest's helper, no callbacks are notified.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, if (!online) null else
        ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
}
