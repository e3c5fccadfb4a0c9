package bellevio

import android.view.MotionEvent
import android.view.View
import app.soundplayer.SoundPlayerFragment
import ui.binding.FragmentBreedsBinding
import app.ui.ClickBinder

/**
 * Both modes consume every touch by returning true: 0 on the breed list, any other on the sound
 * player's play button.
 */
class BreedsTouchListener(private val target: Any, private val mode: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = when (mode) {
        0 -> {
            BreedsFragment.kProperties
            val fragment = target as BreedsFragment
            ClickBinder.hideKeyboard((fragment.binding as FragmentBreedsBinding).edSearch)
            true
        }
        else -> {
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
    }
}
