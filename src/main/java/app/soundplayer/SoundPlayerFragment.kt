/*
 * Plays one looping sound together with flash and vibration while the user holds the image, and
 * adds a volume slider and ad placements. onAttachedHook creates the MediaPlayer and wires the
 * listeners. setupViews disables the play controls and asks the view model for the sound. The
 * soundFlow collector in observeViewModel prepares the player on SuccessState and enables the
 * controls, so the player must exist before that state arrives. Pressing and releasing the image
 * calls startPlayback and stopPlayback. onPause and onResume toggle isVibrating, and onResume
 * requests the sound again after vibrationScope has emitted true.
 */
package app.soundplayer

import android.content.Context.AUDIO_SERVICE
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.Toast
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ads2.AdmobManager
import ads.AdFailed
import ads.AdNotReady
import ads.AdShowResult
import app.core.R as CoreR
import app.extensions.setOnSingleClickListener as onDebounceClick
import com.bumptech.glide.Glide as GlideApp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransformation
import app.mainflow.event.PracticeViewModel
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.storage.buildSoundGifPath
import app.ui.activityhooks.SuccessState
import app.ui.activityhooks.collectWhenStarted
import app.ui.extensions.hide
import app.ui.extensions.show
import app.screens.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.Firebase
import com.google.firebase.storage.storage
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.customview.RippleBackground
import mainflow.actions.SettingViewModel
import ui.binding.FragmentSoundPlayerBinding

class SoundPlayerFragment :
    BaseFragment<FragmentSoundPlayerBinding>(
        containerId = R.layout.fragment_sound_player,
    ) {
    /**
     * newInstance writes the bundle keys "soundFileName", "title" and "soundResId" under these
     * property names.
     */
    var soundFileName: String by ArgumentDelegate()
    var title: String by ArgumentDelegate()
    var soundResId: Int by ArgumentDelegate()
    /**
     * newInstance stores its showAd parameter under this key, so this flag holds showAd.
     */
    var isOpenFromResult: Boolean by ArgumentDelegate()
    /**
     * The first read needs an attached context, because a null context cannot be cast to
     * AudioManager. That first instance is then kept.
     */
    val audioManager by lazy { context?.getSystemService(AUDIO_SERVICE) as AudioManager }

    override val screenArgs: PageType = PageType.SOUND_PLAYER

    /**
     * Stays null until onAttachedHook runs. After onViewDestroyed it is released but still
     * non-null.
     */
    var mediaPlayer: MediaPlayer? = null

    override val bindingInflater: (android.view.View) -> FragmentSoundPlayerBinding
        get() = SoundPlayerBinder

    val unlockViewModel: SettingViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so this fragment must be hosted inside another fragment.
     */
    override val screenNavigator: PracticeViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Owned by this fragment, while its factory comes from the activity.
     */
    val soundViewModel: FlashAlertViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    var isPlaying = false

    /**
     * Resetting the screen behaves exactly like pressing back.
     */
    override fun resetScreen() = closeOnBack()

    /**
     * Stops the sound before showing the back interstitial. adsManager must be an AdmobManager, or
     * the cast throws.
     */
    fun closeOnBack() {
        mediaPlayer?.stop()
        (adsManager as AdmobManager).showAd(requireActivity(), "action_back_in_sound_player")
    }

    override fun onAttachedHook() {
        if (title.isNotBlank()) {
            binding.toolbarLayout.tvTitle.text = title
        }
        // The audio attributes are set before any data source, which the soundFlow collector later
        // supplies on SuccessState.
        mediaPlayer =
            MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes
                        .Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build(),
                )
            }

        binding.apply {
            toolbarLayout.ivLeft.onDebounceClick {
                closeOnBack()
            }
            toolbarLayout.tvTitle.onDebounceClick {
                closeOnBack()
            }
            // Four views share one listener class, each told apart by the integer passed with the
            // fragment.
            toolbarLayout.ivRight.setOnClickListener(SoundPlayerClickListener(this@SoundPlayerFragment, 0))
            layoutPlayPause.setOnClickListener(SoundPlayerClickListener(this@SoundPlayerFragment, 3))
            layoutFlash.setOnClickListener(SoundPlayerClickListener(this@SoundPlayerFragment, 2))
            layoutVibrate.setOnClickListener(SoundPlayerClickListener(this@SoundPlayerFragment, 1))
            // The timer calls SoundPlayerActions directly with code 4, without the debounce used
            // by the toolbar.
            layoutTimer.setOnClickListener { SoundPlayerActions(this@SoundPlayerFragment, 4)() }
            sliderVolume.addOnChangeListener(SoundPlayerSliderListener(this@SoundPlayerFragment, 0))
            // A second listener runs on every change. The system volume takes the truncated value
            // while the view model keeps the exact float, so 7.6 sets stream volume 7 and stores
            // 7.6.
            sliderVolume.addOnChangeListener { _, value, _ ->
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    value.toInt(),
                    AudioManager.FLAG_PLAY_SOUND,
                )
                unlockViewModel.setVolume(value.toFloat())
            }
            // Pressing starts playback and lifting stops it. Returning true consumes every event
            // so the later ACTION_UP still arrives here, and other actions are consumed without
            // effect.
            ivLogoDog.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // performClick keeps click handling and accessibility informed of the
                        // press.
                        view.performClick()
                        startPlayback()
                    }
                    MotionEvent.ACTION_UP -> {
                        stopPlayback()
                    }
                }
                true
            }
        }
    }

    /**
     * The selected state of ivPlayPause is the marker that stopPlayback checks. Seeking to 0 makes
     * each press restart the loop from its beginning.
     */
    fun startPlayback() {
        binding.ivPlayPause.isSelected = true
        binding.rippleBackground.startRippleAnimation()
        binding.ivLogoDog.setBackgroundResource(R.drawable.bg_image_stroke_sound_transparent)
        soundViewModel.startFlashAlert()
        soundViewModel.startVibrationAlert()
        mediaPlayer?.seekTo(0)
        mediaPlayer?.start()
    }

    /**
     * Flash, vibration, the ripple and the player are torn down only when ivPlayPause is selected.
     * The icon and the image border are reset in every case.
     */
    fun stopPlayback() {
        if (binding.ivPlayPause.isSelected) {
            val ripple: RippleBackground = binding.rippleBackground
            // stop the ripple animation only while it is running
            if (ripple.running) {
                // Ending the animator set directly means the running flag has to be cleared by
                // hand.
                ripple.animatorSet.end()
                ripple.running = false
            }
            soundViewModel.torchActive = false
            soundViewModel.vibrationActive = false
            soundViewModel.vibrator.cancel()
            mediaPlayer?.pause()
        }
        binding.ivPlayPause.isSelected = false
        binding.ivLogoDog.setBackgroundResource(R.drawable.bg_image_stroke_sound)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Forwards the (flag, seconds) pairs that the emit functions push onto ioScope.
        collectWhenStarted(this, soundViewModel.ioScope, Lifecycle.State.CREATED) {
            SoundPlayerResultHandler(this, 0)(it)
        }
        collectWhenStarted(this, adsManager.adStateFlow, Lifecycle.State.CREATED) {
            SoundPlayerResultHandler(this, 1)(it)
        }
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED) {
            SoundPlayerResultHandler(this, 2)(it)
            // A toast appears only for the unlock-timer placement, and only when its ad was not
            // ready or failed.
            if (it is AdShowResult && it.placeId == "action_unlock_timer" && (it.state == AdNotReady || it.state == AdFailed)) {
                Toast.makeText(requireContext(), getString(R.string.ad_load_failed), Toast.LENGTH_SHORT).show()
            }
        }
        collectWhenStarted(this, soundViewModel.vibrationScope, Lifecycle.State.CREATED) {
            if (it) {
                // loadSoundFile emits true here when offline. The flag makes onResume request the
                // sound again.
                soundViewModel.isSoundPlaying = true
            }
        }
        collectWhenStarted(this, soundViewModel.soundFlow, Lifecycle.State.CREATED) {
            if (it is SuccessState) {
                mediaPlayer?.apply {
                    // reset clears any source from an earlier success, for example after a retry
                    // from onResume, before the new path is set. prepare runs synchronously on
                    // this thread.
                    reset()
                    setDataSource(it.path)
                    isLooping = true
                    prepare()
                }
                // The controls disabled in setupViews are enabled only once a sound is ready.
                binding.ivLogoDog.isEnabled = true
                binding.layoutPlayPause.isEnabled = true
                binding.ivDownloading.hide()
                binding.ivPlayPause.show()
            }
        }
    }

    override fun setupViews() {
        binding.sliderVolume.apply {
            valueFrom = 0f
            // The slider spans the stream's own steps, so a maximum of 15 gives 0f to 15f.
            valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        }
        binding.ivLogoDog.isEnabled = false
        binding.layoutPlayPause.isEnabled = false
        binding.cbFlash.isSelected = appPreferences.flashEnabled
        binding.cbVibrate.isSelected = appPreferences.vibrationEnabled
        // The slider and the system stream both take the stored volume, and the stream gets it
        // truncated to an integer.
        binding.sliderVolume.value = appPreferences.getVolume()
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            appPreferences.getVolume().toInt(),
            AudioManager.FLAG_PLAY_SOUND,
        )

        // -1, the default from newInstance, means there is no bundled image, so a remote GIF is
        // loaded instead.
        if (soundResId != -1) {
            Glide.with(this).load(soundResId).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(resources.getDimensionPixelSize(CoreR.dimen._182dp)),
                    ),
                )
                .into(binding.ivLogoDog)
        } else {
            val isTablet = resources.getBoolean(R.bool.is_tablet)
            // For example, 420 dpi maps to xxhdpi on a phone and xxxhdpi on a tablet. Anything
            // above 480 maps to xxxhdpi either way.
            val densityDpi = resources.displayMetrics.densityDpi
            // tablets load the next larger density bucket
            val densityKey =
                when (densityDpi) {
                    in 0..160 -> if (isTablet) "hdpi" else "mdpi"
                    in 161..240 -> if (isTablet) "xhdpi" else "hdpi"
                    in 241..320 -> if (isTablet) "xxhdpi" else "xhdpi"
                    in 321..480 -> if (isTablet) "xxxhdpi" else "xxhdpi"
                    else -> "xxxhdpi"
                }
            // The image comes from a Firebase Storage path built from the file name and density
            // key. DATA caching keeps the fetched source bytes.
            GlideApp.with(binding.ivLogoDog)
                .load(Firebase.storage.reference.child(buildSoundGifPath(soundFileName, densityKey)))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            binding.ivLogoDog.resources.getDimensionPixelSize(R.dimen._182dp),
                        ),
                    ),
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivLogoDog)
        }

        // The sound is requested last, after the controls have been disabled until SuccessState
        // arrives.
        soundViewModel.playSound(soundFileName)
    }

    override fun onViewDestroyed() {
        dismissBanner()
        // The player is stopped before release, and the banner is hidden first.
        mediaPlayer?.stop()
        // After release the player cannot be used again; onAttachedHook must run again to create a
        // new one.
        mediaPlayer?.release()
    }

    override fun onEnter() {
        adsManager.loadBanner(requireActivity(), "sound_player_inline")
        adsManager.loadBanner(requireActivity(), "sound_player_anchored_bottom")
        adsManager.loadInterstitial(requireActivity(), "action_back_in_sound_player")
        // The unlock-timer interstitial is preloaded only while the timer is still locked.
        if (!appPreferences.isTimerUnlocked()) {
            adsManager.loadInterstitial(requireActivity(), "action_unlock_timer")
        }
    }

    override fun onExit() {
        // Both banners are hidden with false, whereas dismissBanner passes true for the anchored
        // one.
        adsManager.hideAd(requireActivity(), "sound_player_inline", false)
        adsManager.hideAd(requireActivity(), "sound_player_anchored_bottom", false)
    }

    fun dismissBanner() {
        adsManager.hideAd(requireActivity(), "sound_player_anchored_bottom", true)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, isVibrating is true only while the fragment is resumed.
        soundViewModel.isVibrating = false
    }

    override fun onResume() {
        super.onResume()
        soundViewModel.isVibrating = true
        if (soundViewModel.isSoundPlaying) {
            // The flag is cleared before playSound, so each true from vibrationScope triggers one
            // retry.
            soundViewModel.isSoundPlaying = false
            soundViewModel.playSound(soundFileName)
        }
    }

    companion object {
        fun newInstance(
            soundFileName: String,
            title: String,
            showAd: Boolean = true,
            soundResId: Int = -1,
        ) = SoundPlayerFragment().apply {
            // With defaults, showAd is true and soundResId is -1, which selects the remote image.
            arguments =
                bundleOf(
                    "soundFileName" to soundFileName,
                    "title" to title,
                    "isOpenFromResult" to showAd,
                    "soundResId" to soundResId,
                )
        }
    }
}
