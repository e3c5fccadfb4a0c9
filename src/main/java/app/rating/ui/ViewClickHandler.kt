/*
 * Routes view clicks to a target object chosen by an integer kind, casting the target to the type
 * that kind expects. Kinds 1 and 3 toggle play and pause on two audio screens, keeping the view
 * model flag, icon, progress driver, Lottie animation and MediaPlayer in step. Kind 2 goes back,
 * kind 0 forwards to the rating prompt, kind 6 runs a debounced lambda, and any other value
 * completes an in-app update. A target that does not match its kind fails with ClassCastException
 * at click time.
 */
package app.rating.ui

import android.os.SystemClock
import android.view.View
import com.elnetra.base.R
import app.translate.TranslateRecordFragment
import app.translate.result.TranslateResultFragment as SoundPlayerFragment
import app.caldato.TranslateResultFragment
import app.update.InAppUpdate
import app.resources.DrawableIds
import app.ui.ClickBinder
import ui.binding.TranslateProgressBinding

/**
 * Both values are fixed at construction, so one instance always performs the same action.
 */
class ViewClickHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as PromptDialogFragment).onRateActionClick()
            // The current isPlaying flag decides the direction: true pauses everything, false
            // starts or resumes everything.
            1 -> { val fragment = target as SoundPlayerFragment
                val binding = fragment.binding as TranslateProgressBinding
                if (fragment.soundPlayerViewModel.isPlaying) {
                    fragment.soundPlayerViewModel.isPlaying = false
                    binding.icon.setImageResource(DrawableIds.ic_play_circle)
                    fragment.progressTicker?.pause()
                    binding.lottieView.pauseAnimation()
                    fragment.mediaPlayer?.pause()
                } else {
                    fragment.soundPlayerViewModel.isPlaying = true
                    binding.icon.setImageResource(DrawableIds.ic_pause_circle)
                    // With the slider at 0f the ticker is started; otherwise it is resumed, for
                    // example at 12f.
                    if (binding.slider.value == 0f) fragment.progressTicker?.start()
                    else fragment.progressTicker?.resume()
                    binding.lottieView.resumeAnimation()
                    fragment.mediaPlayer?.start()
                }
            }
            2 -> { val fragment = target as TranslateRecordFragment
                fragment.onBackClicked()
            }
            3 -> { val fragment = target as TranslateResultFragment
                val binding = fragment.binding as TranslateProgressBinding
                if (fragment.resultViewModel.isPlaying) {
                    fragment.resultViewModel.isPlaying = false
                    binding.icon.setImageResource(DrawableIds.ic_play_circle)
                    fragment.timer?.pause()
                    binding.lottieView.pauseAnimation()
                    fragment.mediaPlayer?.pause()
                } else {
                    fragment.resultViewModel.isPlaying = true
                    binding.icon.setImageResource(DrawableIds.ic_pause_circle)
                    // Same rule as the sound player: a slider value of 0f calls start, and any
                    // other value calls resume.
                    if (binding.slider.value == 0f) fragment.timer?.start()
                    else fragment.timer?.resume()
                    binding.lottieView.resumeAnimation()
                    fragment.mediaPlayer?.start()
                }
            }
            6 -> { val onClick = target as () -> Unit
                // The last click time is read from the shared ClickBinder.lastClickTime. If the
                // last click was at 10000 ms, a click at 10300 is ignored (300 < 500) and a click
                // at 10600 runs. The timestamp is written after onClick returns.
                if (SystemClock.elapsedRealtime() - ClickBinder.lastClickTime >= 500L) {
                    onClick()
                    ClickBinder.lastClickTime = SystemClock.elapsedRealtime()
                }
            }
            else -> { val updater = target as InAppUpdate
                updater.appUpdateManager.completeUpdate()
            }
        }
    }
}
