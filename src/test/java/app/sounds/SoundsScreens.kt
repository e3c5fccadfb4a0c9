package app.sounds

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.mainpager.MainPagerFragment
import app.screens.BaseFragment
import app.soundplayer.SoundPlayerFragment
import com.elnetra.featuremain.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.closeAfterTest
import testing.idleUntil

/** The app's way to the sounds: MainActivity, the sounds tab of its pager, a tap on a sound. */
class SoundsScreens {
    val app = ApplicationProvider.getApplicationContext<Application>()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)
    /**
     * online() switches this same network off and on. Without an active network the helper fails
     * here.
     */
    private val network = connectivity.activeNetwork!!
    lateinit var activity: MainActivity

    init {
        // The device's decoder reads every sound file as a minute of audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // Screens start online, so a tap opens the player instead of the offline dialog.
        online(true)
    }

    fun online(on: Boolean) {
        // Null capabilities mean the network has no internet capability, which the app reads as
        // offline.
        shadowOf(connectivity).setNetworkCapabilities(network, if (!on) null else ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // The registered callbacks are told as well, so listeners update now rather than at their
        // next check of the capabilities.
        shadowOf(connectivity).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
    }

    fun fragments(): List<Fragment> {
        val all = mutableListOf<Fragment>()
        // Only an added fragment's children are walked, because the child manager of a fragment
        // that is not attached cannot be used.
        fun walk(f: Fragment) { all += f; if (f.isAdded) f.childFragmentManager.fragments.forEach(::walk) }
        activity.supportFragmentManager.fragments.forEach(::walk)
        return all
    }

    /** The first shown screen of type T whose content is bound. */
    inline fun <reified T : BaseFragment<*>> shown(): T? =
        fragments().filterIsInstance<T>().firstOrNull { it.isResumed && runCatching { it.binding }.isSuccess }

    /** Starts main and taps the sounds tab; gives the dog page once its grid shows. */
    fun openSounds(): SoundsFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).closeAfterTest().setup().get()
        idleUntil { shown<MainPagerFragment>() != null }
        shown<MainPagerFragment>()!!.binding.ibnvSounds.performClick()
        // Waits for a laid-out cell, since openPlayer and the tests tap child 0.
        idleUntil { shown<SoundsFragment>()?.binding?.listSecond?.childCount ?: 0 > 0 }
        return shown<SoundsFragment>()!!
    }

    /** Taps the first sound of the dog page; gives the player once its sound is ready to play. */
    fun openPlayer(): SoundPlayerFragment {
        openSounds().binding.listSecond.getChildAt(0).findViewById<View>(featuremain.R.id.iv_photo).performClick()
        // An enabled ivLogoDog marks a prepared sound. Preparing relies on the media info set in
        // init.
        idleUntil(20) { shown<SoundPlayerFragment>()?.binding?.ivLogoDog?.isEnabled == true }
        return shown<SoundPlayerFragment>()!!
    }
}
