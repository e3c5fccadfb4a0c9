/*
 * Routes single-argument results of the sound player screen to the fragment by case: a timer
 * countdown tick, a loaded ad, an ad-show result, a step that either shows
 * TranslateNoConnectionDialog or marks sound as playing, the player state, and leaving the screen.
 * Case 2 feeds back into this class, so case 5, the default, is the shared exit path. Cases that
 * read the argument cast it to the type they expect and throw ClassCastException on any other.
 * Every call returns Unit.
 */
package app.soundplayer

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.caldato.TranslateNoConnectionDialog
import app.resources.PhraseResources
import ads.AdShowResource as UiResourceAction
import ads.AdUiResource as UiResourceAd
import app.mainflow.event.ActionBack
import app.mainflow.event.ShowRatePrompt
import app.ui.activityhooks.ErrorState as UiEventReset
import app.ui.activityhooks.LoadingState as UiEventLoading
import app.ui.activityhooks.SoundState as UiEvent
import app.ui.activityhooks.SuccessState as UiEventCollect
import mainflow.NextEvent
import mainflow.actions.ActionBackToHome
import mainflow.actions.DispatchAction
import kotlinx.coroutines.launch

/** Single-argument callbacks of the sound player screen; [case] picks the handler. */
class SoundPlayerResultHandler(
    private val c: SoundPlayerFragment,
    private val case: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        with(c) {
            when (case) {
                0 -> {
                    // Case 0 expects a Pair; when first is true the label shows the off text in
                    // neutral color and playback starts, otherwise the seconds left fill the format string.
                    val modalValue = p1 as Pair<Boolean, Long>
                    if (modalValue.first) {
                        binding.tvTimer.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.neutral_6))
                        binding.tvTimer.text = getString(PhraseResources.all_off)
                        startPlayback()
                    } else {
                        binding.tvTimer.text = getString(PhraseResources.sound_player_play_in_format, modalValue.second)
                    }
                }
                1 -> {
                    // The same ad is placed in both the inline and the bottom-anchored container,
                    // each under its own placement name.
                    val ad = p1 as UiResourceAd
                    showBannerAd(binding.layoutBannerNativeInline, ad, "sound_player_inline")
                    showBannerAd(binding.layoutBannerNativeAnchoredBottom, ad, "sound_player_anchored_bottom")
                }
                2 -> {
                    val result = p1 as UiResourceAction
                    // Case 5 is the default branch, so whatever handleUiResource forwards ends in
                    // the same back navigation as a direct back request.
                    handleUiResource(result, "action_back_in_sound_player") { SoundPlayerResultHandler(this, 5)(it) }
                }
                3 -> {
                    requireActivity().hideKeyboard()
                    if (soundViewModel.isVibrating) {
                        TranslateNoConnectionDialog().also {
                            // Cancelling the dialog runs SoundPlayerActions case 2, which closes
                            // the screen through closeOnBack.
                            it.onReconnect = DispatchAction(5, it, this)
                            it.onCancel = SoundPlayerActions(this, 2)
                        }.show(childFragmentManager, TranslateNoConnectionDialog::class.java.simpleName)
                    } else {
                        soundViewModel.isSoundPlaying = true
                    }
                }
                4 -> {
                    // Any state other than these three leaves the screen unchanged. The ready step
                    // runs in viewLifecycleOwner's scope, so it is cancelled when the view is
                    // destroyed.
                    val event = p1 as UiEvent
                    when (event) {
                        is UiEventLoading -> {
                            // While loading, the timer, the volume slider and the logo are locked,
                            // but play/pause stays usable.
                            binding.layoutTimer.isEnabled = false
                            binding.sliderVolume.isEnabled = false
                            binding.ivLogoDog.isEnabled = false
                            binding.ivPlayPause.isEnabled = true
                        }

                        is UiEventReset -> screenNavigator.sendEvent(ActionBack(null))
                        is UiEventCollect -> viewLifecycleOwner.lifecycleScope.launch { playerReadyCoroutine(this@with) }
                    }
                }
                else -> {
                    if (isPlaying) {
                        // isPlaying is set by SoundPlayerClickListener case 0; in that case the
                        // home event goes through unlockViewModel instead of screenNavigator.
                        unlockViewModel.sendEvent(ActionBackToHome(NextEvent(false)))
                    } else {
                        // A screen opened for a result goes back with no follow-up event;
                        // otherwise ShowRatePrompt(false) rides along with the back action.
                        screenNavigator.sendEvent(ActionBack(if (isOpenFromResult) null else ShowRatePrompt(false)))
                    }
                }
            }
        }
        return Unit
    }
}
