package bellevio

import android.view.MotionEvent
import android.view.View
import app.soundplayer.SoundPlayerFragment
import com.vungle.ads.internal.ui.view.MRAIDAdWidget
import ui.binding.FragmentBreedsBinding
import viewutils.ClickBinder

/**
 * Modes 0 and 1 consume every touch by returning true. Other modes leave the result to
 * MRAIDAdWidget.a.
 */
class BreedsTouchListener(private val target: Any, private val mode: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (mode) {
        0 -> {
            BreedsFragment.kProperties
            val fragment = target as BreedsFragment
            ClickBinder.hideKeyboard((fragment.binding as FragmentBreedsBinding).edSearch)
            true
        }
        1 -> {
            val companion = SoundPlayerFragment.Companion
            val fragment = target as SoundPlayerFragment
            // ACTION_DOWN starts playback. ACTION_UP or ACTION_CANCEL stops it, so an interrupted
            // gesture does not leave it playing.
            if (event.action == 0) {
                fragment.startPlayback()
            }
            if (event.action == 1 || event.action == 3) {
                fragment.stopPlayback()
            }
            true
        }
        else -> MRAIDAdWidget.a(target as MRAIDAdWidget, view, event)
    }
}
