package app.caldato

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.support.v4.media.session.n_2
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.admob.AdRewarded
import app.ads2.AdmobManager
import app.admob.InterstitialAdClosed
import app.common.isRtl
import app.common.loadBanner
import app.common.loadInterstitial
import app.common.loadRewarded
import app.common.release
import app.common.showInline
import app.network.NetworkUtils
import app.practice.PracticeViewModel
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.soundplayer.ActionCountdownTimer
import app.soundplayer.SoundPlayerSliderListener
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.TranslateResultSuccess
import app.views.click
import app.views.gone
import app.ui.extensions.show
import bellevio.BaseFragment
import kotlinx.coroutines.launch
import mainflow.actions.SettingViewModel
import ui.binding.TranslateProgressBinding

/**
 * Result screen for a translation; the Back arrow leaves through a rewarded ad, and playback and
 * the countdown timer follow the view lifecycle.
 */
class TranslateResultFragment : BaseFragment<TranslateProgressBinding>(R.layout.fragment_translate_result) {
    val settingViewModel: SettingViewModel by viewModels()
    val translateViewModel: PracticeViewModel by activityViewModels()
    override val screen: PageType = PageType.TRANSLATE_RESULT
    val viewModel: PhraseRepository by viewModels()
    /**
     * Read from the fragment arguments; true means human input translated to pet sound, false
     * means the reverse.
     */
    val isFromHuman: Boolean by ArgumentDelegate()
    /**
     * Length of the recorded input in seconds; showResult multiplies it by 1000 to compare with
     * the file length in milliseconds.
     */
    val inputDuration: Long by ArgumentDelegate()
    /**
     * Created in setupPlayer and released in onDestroyView; showResult prepares it with the result
     * file.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Created only after a result file plays back with a nonzero duration, so it is null until
     * then.
     */
    var timer: ActionCountdownTimer? = null
    private var loaded = false

    override fun preloadAds() {
        adController.loadBanner(requireActivity(), "sound_player_inline")
        adController.loadBanner(requireActivity(), "sound_player_anchored_bottom")
        adController.loadRewarded(requireActivity(), "action_back_in_sound_player")
        adController.loadRewarded(requireActivity(), "action_back_in_translate_result")
        adController.loadInterstitial(requireActivity(), "translate_result_inline")
        adController.loadInterstitial(requireActivity(), "translate_result_anchored_bottom")
    }

    override fun showInlineAds() {
        adController.showInline(requireActivity(), "translate_result_inline")
        adController.showInline(requireActivity(), "translate_result_anchored_bottom")
    }

    override fun releaseAd() {
        adController.release("translate_result_anchored_bottom")
    }

    override fun bindingInflater(): (LayoutInflater) -> TranslateProgressBinding = TranslateProgressBinding::inflate

    override fun baseViewModel(): BaseViewModel = settingViewModel

    override fun bindUi() {
        viewLifecycleOwner.lifecycleScope.launch { observeState() }
        binding.apply {
            // Play and "sound now" stay disabled until showResult has prepared the player, so a
            // tap cannot start an unprepared MediaPlayer.
            icon.isEnabled = false
            layoutSoundNow.isEnabled = false
        }
        // isPlaying is kept in the view model, so the icon matches the playback state when the
        // view is created again.
        if (viewModel.isPlaying) {
            binding.icon.setImageResource(R.drawable.ic_pause_circle)
        } else {
            binding.icon.setImageResource(R.drawable.ic_play_circle)
        }
        if (isFromHuman) {
            binding.resultHuman.show()
            binding.resultDog.gone()
            binding.soundNowText.show()
            binding.layoutSoundNow.show()
        } else {
            binding.resultHuman.gone()
            binding.resultDog.show()
            binding.soundNowText.gone()
            binding.layoutSoundNow.gone()
        }
        // Translate only once per view model; when a result already exists the loading overlay is
        // hidden instead.
        if (!viewModel.isLoaded) {
            loadTranslation()
        } else {
            NetworkUtils.hideLoading(requireActivity())
        }
    }

    override fun observeState() {
        super.observeState()
        // A closed interstitial reopens this screen with the same arguments.
        n_2.o(this, (adController as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED) {
            when (it) {
                is InterstitialAdClosed -> nav.goToTranslateResult(isFromHuman, inputDuration)
                else -> Unit
            }
        }
        // Human input results arrive on flow, pet results on other, so only the stream for this
        // direction is collected.
        if (isFromHuman) {
            n_2.p(this, viewModel.flow, Lifecycle.State.CREATED) {
                when (it) {
                    is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                    else -> Unit
                }
            }
        } else {
            n_2.p(this, viewModel.other, Lifecycle.State.CREATED) {
                when (it) {
                    is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                    else -> Unit
                }
            }
        }
        n_2.o(this, viewModel.flowMain, Lifecycle.State.CREATED) {
            when (it) {
                is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                else -> Unit
            }
        }
        n_2.o(this, (adController as AdmobManager).rewardedStateFlow, Lifecycle.State.CREATED) {
            when (it) {
                is AdRewarded -> {
                    // A reward with a referrer frees both translate result ad slots before
                    // leaving; without one the app returns to the root screen.
                    if (it.referrer != null) {
                        adController.release("translate_result_inline")
                        releaseAd()
                        back()
                    } else {
                        nav.root()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Playback is paused before the ad shows so the sound does not play under it.
     */
    override fun onBack() {
        mediaPlayer?.pause()
        (adController as AdmobManager).showAd(
            requireActivity(),
            "action_back_in_translate_result",
        )
    }

    override fun setupPlayer() {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        }
        // In right-to-left layouts the play icon is mirrored by rotating it half a turn.
        if (requireContext().isRtl()) {
            binding.icon.rotation = 180f
        }

        binding.apply {
            toolbar.ivLeft.click {
                observeOnResume(
                    nav = { nav.popBackStack() }, back = { back() })
            }
            toolbar.tvTitle.click {
                observeOnResume(
                    nav = { nav.root() },
                    back = { back() },
                    goSetting = {
                        nav.goSettingFromTranslateResult()
                    })
            }
            toolbar.ivRight.click {
                observeOnResume(
                    nav = { nav.goSetting() },
                    back = { back() },
                    goSetting = {
                        nav.goSetting()
                    }
                )
            }
            layoutSoundNow.click {

                click("sound_now")
                observeOnResume(
                    goSetting = {
                        nav.goSoundPlayerFromTranslateResult(false, viewModel.getItem())
                    }
                )

            }
            layoutTranslateAgain.click {
                click("translate_again")
                observeOnResume(
                    goSetting = { nav.goInputFromTranslateResult() },
                    back = { back() }
                )
            }
            icon.setOnClickListener {
                mediaPlayer?.let {
                    // The player and the timer pause and resume together so the countdown matches
                    // the audio.
                    if (viewModel.isPlaying) {
                        it.pause()
                        viewModel.isPlaying = false
                        this@TranslateResultFragment.timer?.pause()
                        binding.icon.setImageResource(R.drawable.ic_play_circle)
                    } else {
                        this@TranslateResultFragment.timer?.resume()
                        it.start()
                        viewModel.isPlaying = true
                        binding.icon.setImageResource(R.drawable.ic_pause_circle)
                    }
                }
            }
            slider.addOnChangeListener(SoundPlayerSliderListener(this@TranslateResultFragment, 2))
            // The slider only shows progress here; the user cannot seek.
            slider.isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released, and the timer is cancelled, so neither keeps running
        // after the view is gone.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        try {
            timer?.apply {
                running = false
                // Any failure while tearing the timer down is printed to the log and does not
                // crash the view teardown.
                handler!!.removeMessages(1)
                cancel()
            }
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // isResumed lets the view model know whether the screen is in the foreground.
        viewModel.isResumed = false
        mediaPlayer?.pause()
        timer?.apply {
            if (running) {
                pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isResumed = true
        // A load postponed while the screen was paused runs once on resume, and the flag is
        // cleared first so it cannot run twice.
        if (viewModel.pendingLoad) {
            viewModel.pendingLoad = false
            loadTranslation()
        }
    }

    fun loadTranslation() {
        if (NetworkUtils.isOnline(requireContext())) {
            if (isFromHuman) {
                viewModel.translateFromHuman(inputDuration)
            } else {
                // The selected pet decides which translation is produced
                if (viewModel.preferences.get().isDogMode()) {
                    viewModel.translateToDog()
                } else {
                    viewModel.translateToCat()
                }
            }
        } else {
            // When offline no translation is started; a no internet state is shown instead.
            viewModel.showNoInternet()
        }
    }

    fun showCountdown(duration: Long) {
        // Both values are shown as zero padded minutes and seconds, e.g. 75000 ms gives "01" and
        // "15".
        val progressInSeconds = duration / 1000
        val progressMinutes = progressInSeconds / 60
        val progressSeconds = progressInSeconds % 60
        val progressMinutesText =
            if (progressMinutes < 10) "0$progressMinutes" else progressMinutes.toString()
        val progressSecondsText =
            if (progressSeconds < 10) "0$progressSeconds" else progressSeconds.toString()
        val durationMinutes = viewModel.duration / 1000 / 60
        val durationSeconds = viewModel.duration / 1000 % 60
        val durationMinutesText =
            if (durationMinutes < 10) "0$durationMinutes" else durationMinutes.toString()
        val durationSecondsText =
            if (durationSeconds < 10) "0$durationSeconds" else durationSeconds.toString()
        binding.countdownText.text = getString(
            R.string.translate_result_duration_count_down_format,
            progressMinutesText,
            progressSecondsText,
            durationMinutesText,
            durationSecondsText
        )
    }
}
