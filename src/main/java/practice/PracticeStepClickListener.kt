/*
 * Handles the practice step clicks, with mode choosing the action. Mode 0 moves the step pager one
 * page ahead or, on the last page, asks the pager fragment to go forward. Mode 1 plays a sound
 * unless one is already playing. Mode 2 and every other mode jump a dots indicator's pager to the
 * tapped dot.
 */
package practice

import android.media.MediaPlayer
import android.view.View
import audio.SoundPlayerHolder
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.elnetra.base.customviews.dotsindicator.DotsIndicatorWhite
import ui.binding.PracticeStepBinding as FragmentPracticeStepPagerBinding

// mode picks the click action; value is the step count, sound resource or dot position it needs.
class PracticeStepClickListener(
    private val value: Int,
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                val fragment = target as PracticeStepFragment
                // With value 5 (the page count), position 4 is the last page and goes forward out
                // of the pager; at any other position the pager's own currentItem, not
                // actualPosition, is advanced by one with smooth scrolling.
                if (fragment.actualPosition == value - 1) {
                    (fragment.parentFragment as PracticeStepPagerFragment).onForwardAction()
                } else {
                    val pagerFragment = fragment.parentFragment as PracticeStepPagerFragment
                    val pagerBinding = pagerFragment.binding as FragmentPracticeStepPagerBinding
                    val next = (pagerFragment.binding as FragmentPracticeStepPagerBinding).pager.currentItem + 1
                    pagerBinding.pager.setCurrentItem(next, true)
                }
            }

            1 -> {
                val pagerFragment = target as PracticeStepPagerFragment
                val soundPlayer = pagerFragment.soundPlayerLazy.value as SoundPlayerHolder
                val current = soundPlayer.mediaPlayer
                // A click while a sound is playing is ignored; an absent or finished player is
                // replaced by a new one for the resource id in value.
                if (current == null || !current.isPlaying) {
                    val player = MediaPlayer.create(soundPlayer.context, value)
                    soundPlayer.mediaPlayer = player
                    // MediaPlayer.create returns null when the player cannot be built; mediaPlayer
                    // has already been set to that null before this throws.
                    if (player == null) {
                        throw UninitializedPropertyAccessException("lateinit property mediaPlayer has not been initialized")
                    }
                    player.start()
                }
            }

            2 -> {
                val indicator = target as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.viewPager
                    // Nothing happens when dots are not clickable, no pager or adapter is
                    // attached, or the position is out of range: with 3 items, value 3 is ignored
                    // while 2 is accepted.
                    if (pager != null && pager.adapter != null && value < pager.adapter!!.itemCount) {
                        pager.setCurrentItem(value, true)
                    }
                }
            }

            else -> {
                // Same bound-checked jump as mode 2, for the white indicator variant.
                val indicator = target as DotsIndicatorWhite
                if (indicator.dotsClickable) {
                    val pager = indicator.viewPager
                    if (pager != null && pager.adapter != null && value < pager.adapter!!.itemCount) {
                        pager.setCurrentItem(value, true)
                    }
                }
            }
        }
    }

}
