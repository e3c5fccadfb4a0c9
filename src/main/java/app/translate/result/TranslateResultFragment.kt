/*
 * Shows a template translation result: an icon plus a player for a downloaded sound, with banner
 * and back-navigation ads around it. setupViews creates a MediaPlayer, wires the controls and
 * calls bindContent. That starts loadSound, which uses the cached file or downloads it on the view
 * model's scope, then publishes Loading, Success or Failed into resultState. On Success,
 * observeViewModel prepares the looping player, slider, countdown and ticker. With no network, a
 * trigger sets a flag so the next onResume retries. The view model keeps download and position
 * state across views, while the player and ticker belong to one view and are released in
 * onDestroyView.
 */
package app.translate.result

import app.rating.ui.ViewClickHandler
import app.ads2.AdmobManager
import adsupport.AdsHelper
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.soundplayer.ActionCountdownTimer
import app.screens.BaseFragment
import app.ui.activityhooks.collectWhenStarted
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import app.ui.activityhooks.BaseViewModel
import common.FailedState
import common.LoadingState
import common.SuccessState
import core.ContextUtils
import app.util.DimensionResources
import dagger.hilt.android.AndroidEntryPoint
import viewutils.bindClick as click
import app.ui.extensions.hide as gone
import app.ui.extensions.show as visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainflow.actions.SettingViewModel
import app.mainflow.event.PracticeViewModel
import app.util.FileUtils
import ui.binding.TranslateProgressBinding
import ads.AdController
import app.mainflow.event.BackNavigator
import mainflow.OpenSettings
import mainflow.actions.ActionBackToHome

@AndroidEntryPoint
class TranslateResultFragment : BaseFragment<TranslateProgressBinding>(LayoutIds.fragment_translate_result) {
    val settingViewModel: SettingViewModel by activityViewModels()


    var isDog: Boolean by ArgumentDelegate()
    var repeat: Int by ArgumentDelegate()
    var resIcon: Int by ArgumentDelegate()
    var resLabel: Int by ArgumentDelegate()
    var fileName: String by ArgumentDelegate()

    override val screenArgs: PageType = PageType.TEMPLATE_RESULT

    override val bindingInflater: (View) -> TranslateProgressBinding
        get() = TranslateProgressBinding::bind

    override val screenNavigator: BaseViewModel
        get() = resultViewModel

    val resultViewModel: PracticeViewModel by viewModels()

    companion object {
        // Builds an instance with every argument set to a zero, false or empty default.
        fun getEmpty(): TranslateResultFragment {
            val fragment = TranslateResultFragment()
            fragment.resIcon = 0
            fragment.isDog = false
            fragment.repeat=0
            fragment.fileName=""
            fragment.resLabel=0
            return fragment
        }
    }

    var mediaPlayer: MediaPlayer? = null

    /**
     * Set only by preparePlayer after a successful prepare, and cleared in onDestroyView so the
     * next view's new player is prepared again.
     */
    var isPlayerPrepared = false


    val soundPlayerViewModel: SoundPlayerViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val audioManager by lazy { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    fun bindContent() {
        // Applies the saved volume to the music stream, which is the stream the player's audio
        // attributes map to through setLegacyStreamType.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            settingViewModel.getVolume().toInt(),
            AudioManager.FLAG_PLAY_SOUND
        )

        with(binding as TranslateProgressBinding) {
            // Both controls stay disabled until resultState reaches SuccessState, where
            // observeViewModel enables them.
            icon.isEnabled = false
            layoutSoundNow.isEnabled = false
            if (soundPlayerViewModel.isPlaying) {
                icon.setImageResource(DrawableIds.ic_pause_circle)
            } else {
                icon.setImageResource(DrawableIds.ic_play_circle)
            }

            resultHuman.visible()
            resultDog.gone()
            soundNowText.visible()
            layoutSoundNow.visible()



            Glide
                .with(this@TranslateResultFragment)
                .load(resIcon)
                .centerCrop()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .apply(
                    com.bumptech.glide.request.RequestOptions.bitmapTransform(
                        com.bumptech.glide.load.resource.bitmap.RoundedCorners(
                            resources.getDimensionPixelSize(DimensionResources._8dp)
                        )
                    )
                )
                .into(translateIcon)
        }

        // isDownloaded lives in the view model, so a recreated view skips the download and only
        // prepares the screen.
        if (!soundPlayerViewModel.isDownloaded) {
            loadSound()
        } else {
            ContextUtils.prepareScreen(requireActivity())
        }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The same ad state drives both banner slots.
        collectWhenStarted(this, (adController as AdmobManager).adStateFlow, Lifecycle.State.CREATED) { bannerState ->
            showBannerAd(binding.bannerInline, bannerState, "translate_result_inline")
            showBannerAd(binding.bannerBottom, bannerState, "translate_result_anchored_bottom")
        }

        collectWhenStarted(this, soundPlayerViewModel.resultLiveData, Lifecycle.State.CREATED) { playerState ->
            when (playerState) {
                is SuccessState<*> -> {
                    // A recreated view collects the StateFlow's current SuccessState again, so its
                    // new player is prepared without a new download.
                    preparePlayer()
                    (binding as TranslateProgressBinding).icon.isEnabled = true
                    (binding as TranslateProgressBinding).layoutSoundNow.isEnabled = true
                }

                else -> {
                    // Loading and Failed both land here, so starting a new load resets the player.
                    mediaPlayer?.reset()
                }
            }
        }
        // Only marks the request; the retry itself runs in onResume.
        collectWhenStarted(this, soundPlayerViewModel.downloadTrigger, Lifecycle.State.CREATED) {
            soundPlayerViewModel.isPlaybackRequested = true
        }


        collectWhenStarted(this, (adController as AdmobManager).interstitialStateFlow, Lifecycle.State.CREATED) { rewardedState ->
            // The back ad is over: the host goes back one screen.
            handleUiResource(rewardedState, "action_back_in_translate_result") {
                (requireParentFragment() as BackNavigator).navigateBack()
            }
        }
    }

    override fun setupViews() {
        // One player per view, set to the music stream so the volume set in bindContent applies to
        // it.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build())
        }

        // Mirrors the play icon for right-to-left layouts.
        if (AdsHelper.isRtl(requireContext()))
            (binding as TranslateProgressBinding).icon.rotation = 180f

        (binding as TranslateProgressBinding).toolbar.ivLeft.click {
            onBackPressed()
        }
        (binding as TranslateProgressBinding).toolbar.tvTitle.click {
            onBackPressed()
        }
        (binding as TranslateProgressBinding).toolbar.ivRight.click {
            settingDialog()
        }
        (binding as TranslateProgressBinding).layoutSoundNow.click {
            settingDialog()
        }
        (binding as TranslateProgressBinding).layoutTranslateAgain.click {
            dispatchNavRequest(TestProgressDestination)
        }

        (binding as TranslateProgressBinding).icon.setOnClickListener {
            // With the sound prepared, the button plays and pauses it, the ticker with it.
            if (isPlayerPrepared) {
                ViewClickHandler(this, 1).onClick(binding.icon)
                return@setOnClickListener
            }
            // The flag is set here directly and again by the trigger's collector. Either way,
            // loadSound runs on the next onResume.
            soundPlayerViewModel.isPlaybackRequested = true
            lifecycleScope.launchWhenStarted {
                soundPlayerViewModel.downloadTrigger.emit(true)
            }
        }
        (binding as TranslateProgressBinding).slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                // For example, a slider value of 9500 ms with a 4000 ms file seeks to 1500.
                // coerceAtLeast(1) prevents a modulo by zero when the player reports no duration.
                mediaPlayer?.let { player ->
                    // The slider spans every repeat; the player seeks within one pass of the file.
                    player.seekTo(value.toInt() % player.duration.coerceAtLeast(1))
                }
            }
        }
        (binding as TranslateProgressBinding).slider.isEnabled = false
        bindContent()
    }

    var progressTicker: ActionCountdownTimer? = null

    /**
     * Formats the played time against the total as zero-padded minutes and seconds. For example,
     * millis 75000 gives 75 s, shown as "01" and "15"; durationMs 130000 gives 130 s, shown as
     * "02" and "10". The four parts go to the format string in that order.
     */
    fun updateCountDownText(millis: Long) {
        val seconds = (millis / 1000)
        val minAbs = seconds / 60
        val secAbs = (seconds - (minAbs * 60))
        val wholeDurationSeconds = soundPlayerViewModel.durationMs / 1000
        val minMax = wholeDurationSeconds / 60
        val secMax = (wholeDurationSeconds - (minMax * 60))
        // Minutes are not capped, so 100 or more minutes print with three digits.
        val minText = if (minAbs< 10) "${"0"}$minAbs" else "$minAbs"
        val secText = if (secAbs< 10) "${"0"}$secAbs" else "$secAbs"

        val minTextMax = if (minMax< 10) "${"0"}$minMax" else "$minMax"
        val secTextMax = if (secMax< 10) "${"0"}$secMax" else "$secMax"


        val countText = getString(
            PhraseResources.translate_result_duration_count_down_format, minText, secText,
            minTextMax, secTextMax,
        )

        (binding as TranslateProgressBinding).countdownText.setText(countText)
    }

    /**
     * Loads the downloaded sound into the player once: it loops for [repeat] lengths of the file,
     * which the slider, the countdown and the ticker cover.
     */
    fun preparePlayer() {
        // Guards against a second Success emission loading a data source into an already prepared
        // player.
        if (isPlayerPrepared) return
        val player = mediaPlayer ?: return
        isPlayerPrepared = try {
            player.setDataSource(FileUtils.resolve(requireContext(), fileName).path)
            // Looping lets playback run past the file's end, which is how [repeat] passes are
            // covered without reloading.
            player.isLooping = true
            player.prepare()
            true
        } catch (e: Exception) {
            // On failure, the flag stays false and the ticker is not created, so a later Success
            // can try again.
            Firebase.crashlytics.recordException(Throwable("Template result with file name $fileName: ${e.message}"))
            false
        }
        if (!isPlayerPrepared) return
        // For example, a 4000 ms file with repeat 3 gives 12000 ms. A repeat of 0 is raised to 1,
        // giving 4000 ms.
        soundPlayerViewModel.durationMs = player.duration.toLong() * repeat.coerceAtLeast(1)
        with(binding) {
            slider.valueFrom = 0f
            // Keeps the range end above its start even when the duration is 0.
            slider.valueTo = soundPlayerViewModel.durationMs.toFloat().coerceAtLeast(1f)
            // The saved position is clamped into the new range before it is assigned to the
            // slider.
            slider.value = soundPlayerViewModel.positionMs.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        }
        updateCountDownText(soundPlayerViewModel.positionMs)
        // The ticker spans the whole repeated length and is cancelled and cleared in
        // onDestroyView.
        progressTicker = ActionCountdownTimer(this, soundPlayerViewModel.durationMs, 1)
    }

    fun loadSound() {
        with(soundPlayerViewModel) {
            if (ContextUtils.isNetworkAvailable(requireContext())) {
                // Copies the argument into a local before the coroutine starts, so the background
                // work uses that value.
                val fileName = this@TranslateResultFragment.fileName

                // Setting Loading first makes the collector reset the player before the new result
                // arrives.
                resultState.value = LoadingState()
                // viewModelScope outlives the view, so a download finishes even if the view is
                // destroyed, and its result waits in resultState for the next view.
                viewModelScope.launch {
                    // Use the cached file when present, otherwise download it first
                    val isExists =
                        withContext(Dispatchers.IO) {
                            // The file check and download run on the IO dispatcher. A cached file
                            // returns true without touching the network, otherwise downloadSound's
                            // Boolean result decides.
                            val fileExists = FileUtils.exists(
                                app, fileName)
                            if (fileExists)
                                true
                            else {
                                downloadFileManager.get().downloadSound(fileName)
                            }
                        }

                    // false means neither a cached file nor a successful download, so the screen
                    // gets FailedState.
                    if (!isExists) {
                        this@with.isDownloaded = false
                        resultState.value = FailedState()
                    } else {
                        this@with.isDownloaded = true
                        resultState.value = SuccessState(true)
                    }
                }
            } else {
                // With no network nothing is loaded. The trigger flags a retry for the next
                // onResume, but only if a collector is active when it is emitted.
                viewModelScope.launch {
                    downloadTrigger.emit(true)
                }
            }
        }
    }

    /**
     * Pauses the player and a running ticker so both can continue from the same point.
     */
    override fun onPause() {
        super.onPause()
        soundPlayerViewModel.isResumed = false
        mediaPlayer?.pause()
        if (progressTicker != null && progressTicker?.timerRunning == true)
            progressTicker?.pause()
    }

    override fun onResume() {
        super.onResume()
        soundPlayerViewModel.isResumed = true
        // Clears the flag before loading so that one request causes one retry.
        if (soundPlayerViewModel.isPlaybackRequested) {
            soundPlayerViewModel.isPlaybackRequested = false
            loadSound()
        }
    }

    override fun resetScreen() = onBackPressed()

    /**
     * Only pauses and shows the back ad here. The navigation itself happens when the interstitial
     * flow collected in observeViewModel reports the ad done.
     */
    fun onBackPressed() {
        mediaPlayer?.pause()
        (adController as AdmobManager).showActionAd(requireActivity(), "action_back_in_translate_result")
    }

    /**
     * Preloads banner and action ad slots for both the sound player and this result screen before
     * they are shown.
     */
    override fun onAttachedHook() {
        AdsHelper.preloadAd(
            adController,
            requireActivity(),
            "sound_player_inline",
        )
        AdsHelper.preloadAd(
            adController,
            requireActivity(),
            "sound_player_anchored_bottom",
        )
        AdsHelper.preloadActionAd(
            adController,
            requireActivity(),
            "action_back_in_sound_player"
        )

        AdsHelper.preloadActionAd(
            adController,
            requireActivity(),
            "action_back_in_translate_result"
        )
        AdsHelper.preloadResultAd(adController, requireActivity(), "translate_result_inline")
        AdsHelper.preloadResultAd(adController, requireActivity(), "translate_result_anchored_bottom")
    }

    override fun onEnter() {
        AdsHelper.refreshResultAd(adController, requireActivity(), "translate_result_inline")
        AdsHelper.refreshResultAd(adController, requireActivity(), "translate_result_anchored_bottom")
    }

    /**
     * Only the bottom banner is hidden on exit; the inline one is left as is.
     */
    override fun onExit() {
        AdsHelper.hideAd(
            adController,
            requireActivity(),
            "translate_result_anchored_bottom",
        )
    }

    /**
     * The player is stopped and released because each view creates its own in setupViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.run {
            stop()
        }
        mediaPlayer?.release()
        // The next view gets a new player, which is prepared again.
        isPlayerPrepared = false
        // Any exception while stopping the ticker is printed instead of thrown, so view teardown
        // continues.
        try {
            progressTicker?.let { ticker ->
                ticker.timerRunning = false
                ticker.handler!!.removeMessages(1)
                ticker.cancel()
            }
            progressTicker = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * The screen helpers that the template result screen calls and that BaseFragment does not declare.
 */

internal val TranslateResultFragment.adController: AdController get() = adsManager

/** Opens the settings screen. */
internal fun TranslateResultFragment.settingDialog() = settingViewModel.handleEvent(OpenSettings)

/** Where "translate again" leads: the translator tab of the main pager. */
object TestProgressDestination

/**
 * Selects pager page 0 before sending the back-to-home event.
 */
internal fun TranslateResultFragment.dispatchNavRequest(destination: TestProgressDestination) {
    settingViewModel.selectPage(0)
    settingViewModel.handleEvent(ActionBackToHome(null))
}
