package ads

import android.app.Application
import android.content.Context
import app.ads2.AdmobManager
import app.util2.openPlayStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/** The app's start of its ads (BaseApp.onCreate). */
object AdsHelper {

    /** How the app's singleton component hands out its ad manager. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdsEntryPoint {
        /**
         * The entry point lets an object outside injection reach the singleton component.
         */
        fun adController(): AdController
    }

    /** Starts the ad SDKs through the app's one AdmobManager (AdSdkInitCoroutine). */
    fun initialize(application: Application) {
        // Cast to AdmobManager, because startSdk is not on the AdController interface.
        val controller = EntryPointAccessors.fromApplication(application, AdsEntryPoint::class.java).adController()
        (controller as AdmobManager).startSdk()
    }

    /** The rating prompt's fallback when no in-app review is ready: the app's store page. */
    fun showAds(context: Context) = openPlayStore(context)
}
