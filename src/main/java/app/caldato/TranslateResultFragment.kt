/*
 * Hosts the screen that plays or shows a translation result. setupViews creates the media player,
 * wires the toolbar and buttons, and calls bindUi, which calls loadTranslation unless the view
 * model already holds a result. loadTranslation asks PhraseRepository for a human or pet
 * translation, or for a no-internet state. observeViewModel collects the matching flows and hands
 * success states to showResult, which prepares the sound. The play icon drives the player and the
 * countdown timer together, keeping isPlaying in the view model. Ad placements load on attach, are
 * shown on enter, and the back ad's outcome decides how the screen is left.
 */
package app.caldato

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.ads2.AdmobManager
import ads.AdController
import ads.AdShowResult
import app.network.NetworkUtils
import app.practice.PracticeViewModel
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.soundplayer.ActionCountdownTimer
import app.soundplayer.SoundPlayerSliderListener
import app.ui.activityhooks.BaseViewModel
import app.ui.activityhooks.TranslateResultNoInternet
import app.ui.activityhooks.TranslateResultSuccess
import app.ui.activityhooks.collectWhenStarted
import viewutils.bindClick as click
import app.ui.extensions.hide as gone
import app.ui.extensions.show
import app.screens.BaseFragment
import kotlinx.coroutines.launch
import mainflow.actions.DispatchAction
import mainflow.actions.SettingViewModel
import ui.binding.TranslateProgressBinding
import android.app.Activity
import android.content.Context
import android.util.Log
import app.mainflow.event.MainHostFragment
import app.mainflow.event.OpenCaldaToResult
import app.mainflow.event.OpenSoundPlayer
import app.sounds.AnimalSoundItem
import app.util2.AppPreferences
import mainflow.OpenSettings
import mainflow.actions.ActionBackToHome

/**
 * Ads, navigation and click helpers used here are the extensions declared after this class.
 */
class TranslateResultFragment : BaseFragment<TranslateProgressBinding>(R.layout.fragment_translate_result) {
    /**
     * Activity-scoped: it receives the settings and home events from ResultNavigation and the
     * error log from showResult.
     */
    val settingViewModel: SettingViewModel by activityViewModels()
    val translateViewModel: PracticeViewModel by activityViewModels()
    override val screenArgs: PageType = PageType.TRANSLATE_RESULT
    /**
     * Fragment-scoped: it holds the loading flags, isPlaying, progress and total duration that the
     * view code reads back.
     */
    val viewModel: PhraseRepository by viewModels()
    /**
     * When true, results arrive on viewModel.flow and the sound-now button is shown; otherwise
     * results arrive on viewModel.other.
     */
    val isFromHuman: Boolean by ArgumentDelegate()
    /**
     * This value is in seconds, as showResult multiplies it by 1000 to compare with the sound
     * length in milliseconds.
     */
    val inputDuration: Long by ArgumentDelegate()
    /**
     * It is created in setupViews and stopped and released in onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * showResult sets it once the sound is prepared, and it stays null until then.
     */
    var timer: ActionCountdownTimer? = null

    /** The view model under the name the playback timer and slider read. */
    val resultViewModel: PhraseRepository get() = viewModel
    private var loaded = false

    companion object {
        /** A result screen for a recording of [inputDuration] seconds (SettingsFactory sets the arguments). */
        @JvmStatic
        fun create(inputDuration: Long, isFromHuman: Boolean): TranslateResultFragment =
            SettingsFactory.create(inputDuration, isFromHuman)
    }

    /**
     * Preloads every placement this screen uses; the two rewarded back placements load through
     * loadInterstitial.
     */
    override fun onAttachedHook() {
        adController.loadBanner(requireActivity(), "sound_player_inline")
        adController.loadBanner(requireActivity(), "sound_player_anchored_bottom")
        adController.loadRewarded(requireActivity(), "action_back_in_sound_player")
        adController.loadRewarded(requireActivity(), "action_back_in_translate_result")
        adController.loadInterstitial(requireActivity(), "translate_result_inline")
        adController.loadInterstitial(requireActivity(), "translate_result_anchored_bottom")
    }

    /**
     * Both slots shown here are the ones the successful back ad releases before leaving.
     */
    override fun onEnter() {
        adController.showInline(requireActivity(), "translate_result_inline")
        adController.showInline(requireActivity(), "translate_result_anchored_bottom")
    }

    /**
     * This frees only the bottom slot; the inline slot is released separately at the same call
     * site.
     */
    fun releaseAd() {
        adController.release("translate_result_anchored_bottom")
    }

    /** Takes the placement's ad out of its slot for good. */
    private fun AdController.release(placeName: String) = hideAd(requireActivity(), placeName, true)

    override val bindingInflater: (View) -> TranslateProgressBinding = TranslateProgressBinding::bind

    override val screenNavigator: BaseViewModel get() = settingViewModel

    /**
     * The play controls start disabled and only showResult enables them, after a sound is ready.
     */
    fun bindUi() {
        // The stored player volume goes on the music stream, as on the other result screen.
        viewLifecycleOwner.lifecycleScope.launch { VolumeSetCoroutine(this@TranslateResultFragment, null).invoke(this, null) }
        binding.apply {
            icon.isEnabled = false
            layoutSoundNow.isEnabled = false
        }
        // The icon follows the view model's isPlaying, so a rebuilt view shows the state it had.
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
        // When a result is already loaded, no new request is made and only the loading indicator
        // is hidden.
        if (!viewModel.isLoaded) {
            loadTranslation()
        } else {
            NetworkUtils.hideLoading(requireActivity())
        }
    }

    /**
     * The result flow collected depends on isFromHuman, while flowMain, the ad flows and the
     * no-internet state are always collected.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // A finished interstitial for the open placement opens another result screen with the same
        // direction and duration.
        collectWhenStarted(this, (adController as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED) {
            when (it) {
                is AdShowResult -> if (it.placeId == "action_open_translate_result") nav.goToTranslateResult(isFromHuman, inputDuration)
                else -> Unit
            }
        }
        if (isFromHuman) {
            // Each success launches showResult in the view's lifecycle scope, so the preparation
            // stops with the view.
            collectWhenStarted(this, viewModel.flow, Lifecycle.State.CREATED) {
                when (it) {
                    is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                    else -> Unit
                }
            }
        } else {
            // Pet results come through other, which is where translateToCat publishes.
            collectWhenStarted(this, viewModel.other, Lifecycle.State.CREATED) {
                when (it) {
                    is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                    else -> Unit
                }
            }
        }
        // The banner and native ads of the screen's two slots.
        collectWhenStarted(this, (adController as AdmobManager).adStateFlow, Lifecycle.State.CREATED) {
            // Every ad state is offered to both slots, each filtered by its placement name.
            showBannerAd(binding.bannerInline, it, "translate_result_inline")
            showBannerAd(binding.bannerBottom, it, "translate_result_anchored_bottom")
        }
        collectWhenStarted(this, viewModel.flowMain, Lifecycle.State.CREATED) {
            when (it) {
                is TranslateResultSuccess<*> -> viewLifecycleOwner.lifecycleScope.launch { showResult(it) }
                // Offline: the no-connection sheet; "try again" retries the translation (DispatchAction 6).
                is TranslateResultNoInternet -> TranslateNoConnectionDialog().also { dialog ->
                    dialog.onReconnect = DispatchAction(6, dialog, this)
                    // Dismissing the sheet leaves the screen instead of retrying.
                    dialog.onCancel = { back() }
                }.show(childFragmentManager, TranslateNoConnectionDialog::class.java.simpleName)
                else -> Unit
            }
        }
        // This is the outcome of the ad that resetScreen shows.
        collectWhenStarted(this, (adController as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED) {
            when (it) {
                is AdShowResult -> if (it.placeId == "action_back_in_translate_result") {
                    // A successful back ad frees both translate result ad slots before leaving;
                    // otherwise the app returns to the root screen.
                    if (it.isSuccess) {
                        // The inline slot is released here and the bottom slot through releaseAd,
                        // so both are freed before back().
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
     * The sound stops before the back ad covers the screen, and leaving the screen waits for that
     * ad's result.
     */
    override fun resetScreen() {
        mediaPlayer?.pause()
        (adController as AdmobManager).showAd(
            requireActivity(),
            "action_back_in_translate_result",
        )
    }

    override fun setupViews() {
        // Media usage with music content routes playback to the music stream, the stream whose
        // volume bindUi sets.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
        }
        // In right-to-left layouts the icon is turned 180 degrees so it points the other way.
        if (requireContext().isRtl()) {
            binding.icon.rotation = 180f
        }

        binding.apply {
            // Each tap goes through observeOnResume, which ignores taps while the screen is not
            // resumed.
            toolbar.ivLeft.click {
                observeOnResume(
                    nav = { nav.popBackStack() }, back = { back() })
            }
            // Because observeOnResume prefers goSetting, a title tap opens settings, and the nav
            // and back lambdas are not reached.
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
            // The tap is logged first, and nothing opens when getItem returns null.
            layoutSoundNow.click {

                click("sound_now")
                observeOnResume(
                    goSetting = {
                        nav.goSoundPlayerFromTranslateResult(false, viewModel.getItem())
                    }
                )

            }
            // goSetting wins again, and goInputFromTranslateResult itself goes back one screen.
            layoutTranslateAgain.click {
                click("translate_again")
                observeOnResume(
                    goSetting = { nav.goInputFromTranslateResult() },
                    back = { back() }
                )
            }
            // The tap does nothing until setupViews has created the player, and the icon is
            // disabled until showResult finishes.
            icon.setOnClickListener {
                mediaPlayer?.let {
                    if (viewModel.isPlaying) {
                        it.pause()
                        viewModel.isPlaying = false
                        this@TranslateResultFragment.timer?.pause()
                        binding.icon.setImageResource(R.drawable.ic_play_circle)
                    } else {
                        // From the start (or after the end) the timer starts over; else it resumes.
                        if (slider.value == 0f) this@TranslateResultFragment.timer?.start()
                        else this@TranslateResultFragment.timer?.resume()
                        // The player starts after the timer, so both count from the same moment.
                        it.start()
                        viewModel.isPlaying = true
                        binding.icon.setImageResource(R.drawable.ic_pause_circle)
                    }
                }
            }
            // The slider is disabled, so it only displays progress and cannot be dragged.
            slider.addOnChangeListener(SoundPlayerSliderListener(this@TranslateResultFragment, 2))
            slider.isEnabled = false
        }
        bindUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped, then released, and it is not used again for this view.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Timer teardown is wrapped so any exception is printed and does not interrupt the rest of
        // view destruction.
        try {
            timer?.apply {
                timerRunning = false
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
        // This flag lets the view model know the screen is in the background.
        viewModel.isResumed = false
        mediaPlayer?.pause()
        // Only a running timer is paused, so a timer that was never started stays untouched.
        timer?.apply {
            if (timerRunning) {
                pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.isResumed = true
        // The flag is cleared before loading, so a deferred load runs once per resume.
        if (viewModel.pendingLoad) {
            viewModel.pendingLoad = false
            loadTranslation()
        }
    }

    /**
     * This is called from bindUi, from onResume for a pending load, and from countdown after its
     * one-second delay.
     */
    fun loadTranslation() {
        if (NetworkUtils.isOnline(requireContext())) {
            if (isFromHuman) {
                // A human recording is translated using its length in seconds.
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
            // With no connection no translation is requested, and only the view model's
            // no-internet path runs.
            viewModel.showNoInternet()
        }
    }

    /**
     * Example: a progress of 75500 ms is 75 s, which shows as "01" and "15". A total of 9000 ms
     * shows as "00" and "09". Minutes are not capped, so 125 minutes shows "125".
     */
    fun showCountdown(duration: Long) {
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

/*
 * The screen helpers that TranslateResultFragment calls and that BaseFragment does not declare:
 * its ad calls, its navigation (nav), observeOnResume, back and click.
 */

internal val TranslateResultFragment.adController: AdController get() = adsManager

/**
 * showResult reads this to put "dog" or "cat" into the generated file label.
 */
internal val TranslateResultFragment.sharedPrefs: AppPreferences get() = appPreferences

/** A rewarded placement loads through the same call as an interstitial one. */
internal fun AdController.loadRewarded(activity: Activity, placeName: String) = loadInterstitial(activity, placeName)

/** Shows the placement's banner or native ad in its slot once it is loaded. */
internal fun AdController.showInline(activity: Activity, placeName: String) = loadBanner(activity, placeName)

internal fun Context.isRtl(): Boolean = app.util2.isRtl(this)

/** Logs a click on one of the screen's buttons. */
internal fun TranslateResultFragment.click(name: String) = eventRepository.logEvent(name)

/** Leaves the result screen: the host goes back one screen. */
internal fun TranslateResultFragment.back() = host().navigateBack()

/**
 * A tap runs only while the screen is in the foreground (not under a full-screen ad): its main
 * action ([goSetting]) if it has one, else [nav], else [back].
 */
internal fun TranslateResultFragment.observeOnResume(
    nav: (() -> Unit)? = null,
    back: (() -> Unit)? = null,
    goSetting: (() -> Unit)? = null,
) {
    // The check uses the fragment's own resumed state, not the view model flag.
    if (!isResumed) return
    (goSetting ?: nav ?: back)?.invoke()
}

/**
 * A new lightweight navigator is built on each access and holds only the fragment.
 */
internal val TranslateResultFragment.nav: ResultNavigation get() = ResultNavigation(this)

/**
 * The cast fails unless the parent fragment is a MainHostFragment, so every host event assumes
 * this screen sits inside one.
 */
private fun TranslateResultFragment.host(): MainHostFragment = requireParentFragment() as MainHostFragment

/** The screens that the translate result opens: the host's flow events and MainActivity's actions. */
class ResultNavigation(private val fragment: TranslateResultFragment) {

    fun popBackStack() = fragment.back()

    /** Back to the main pager. */
    fun root() = fragment.settingViewModel.handleEvent(ActionBackToHome(null))

    fun goSetting() = fragment.settingViewModel.handleEvent(OpenSettings)

    /**
     * This opens the same settings screen as goSetting.
     */
    fun goSettingFromTranslateResult() = goSetting()

    /** Opens the sound of the result in the player, marked as opened from a result. */
    fun goSoundPlayerFromTranslateResult(showAd: Boolean, item: AnimalSoundItem?) {
        // Without an item there is no file to play, so nothing opens and showAd plays no part.
        item ?: return
        // The label is resolved to text here, while the icon is passed as a resource id.
        fragment.host().handleEvent(
            OpenSoundPlayer(item.fileName, item.resIcon, true, fragment.getString(item.resLabel))
        )
    }

    /** Back to the record screen that opened the result. */
    fun goInputFromTranslateResult() = fragment.back()

    /**
     * Reopens the result through the host with the same direction and recording length.
     */
    fun goToTranslateResult(isFromHuman: Boolean, inputDuration: Long) =
        fragment.host().handleEvent(OpenCaldaToResult(true, inputDuration, isFromHuman))
}

/** The result could not be played; SettingViewModel has no error action of its own, so it is logged. */
internal fun SettingViewModel.showError(error: Throwable?) {
    Log.e("TranslateResult", "The translation result could not be played", error)
}
