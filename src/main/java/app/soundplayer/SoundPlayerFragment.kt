package app.soundplayer

import android.content.Context.AUDIO_SERVICE
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.support.v4.media.session.collectLatestWithLifecycle
import android.support.v4.media.session.collectWithLifecycle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ads2.AdmobManager
import app.adshelper.dismissBanner
import app.adshelper.hideBanner
import app.adshelper.showBanner
import app.adshelper.showInterstitial
import app.core.R as CoreR
import app.extensions.onDebounceClick
import app.glide.GlideApp
import app.glide.transform.RoundedCornersTransformation
import app.practice.PracticeViewModel
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.storage.buildSoundGifPath
import app.ui.activityhooks.SuccessState
import bellevio.BaseFragment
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

/**
 * Plays one sound on a looping screen with flash, vibration and a volume slider, and shows banner
 * and interstitial ads for this page.
 */
class SoundPlayerFragment :
    BaseFragment<FragmentSoundPlayerBinding>(
        layoutId = R.layout.fragment_sound_player,
    ) {
    var soundFileName: String by ArgumentDelegate()
    var title: String by ArgumentDelegate()
    var soundResId: Int by ArgumentDelegate()
    var isOpenFromResult: Boolean by ArgumentDelegate()
    /**
     * Goes through context, so it must only be read while the fragment is attached or the cast
     * fails on null.
     */
    val audioManager by lazy { context?.getSystemService(AUDIO_SERVICE) as AudioManager }

    override val screen: PageType = PageType.SOUND_PLAYER

    private var mediaPlayer: MediaPlayer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSoundPlayerBinding
        get() = FragmentSoundPlayerBinding::inflate

    private val soundSettings: SettingViewModel by activityViewModels()

    override val viewModel: PracticeViewModel by viewModels()

    val soundViewModel: FlashAlertViewModel by viewModels()

    private var isPlaying = false

    override fun closeOnBack() {
        mediaPlayer?.stop()
        (adController as AdmobManager).showAd(requireActivity(), "action_back_in_sound_player")
    }

    override fun setupListener() {
        if (title.isNotBlank()) {
            binding.toolbar.tvTitle.text = title
        }
        // A new player is built on every listener setup and holds no data until soundFlow delivers
        // a SuccessState path.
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
            toolbar.ivLeft.onDebounceClick {
                closeOnBack()
            }
            toolbar.tvTitle.onDebounceClick {
                closeOnBack()
            }
            toolbar.ivRight.setOnClickListener {
                SettingDialog.show(childFragmentManager)
            }
            btnInfinity.onDebounceClick {
                startPlayer()
            }
            btnStartFull.setOnClickListener {
                startPlayer()
            }
            ivInfinity.setOnClickListener {
                stopPlayer()
            }
            slideVolume.addOnChangeListener { _, value, _ ->
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    value.toInt(),
                    AudioManager.FLAG_PLAY_SOUND,
                )
                soundSettings.setVolume(value.toFloat())
            }
            // A press-and-hold control: it plays while held and pauses on release, and consuming
            // every event keeps clicks from also firing.
            flInfinity.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Called on ACTION_DOWN so accessibility services still see a click, since
                        // the event is consumed below.
                        view.performClick()
                        startPlayer()
                    }
                    MotionEvent.ACTION_UP -> {
                        stopPlayer()
                    }
                }
                true
            }
            ivRight.setOnClickListener {
                SettingDialog.show(childFragmentManager)
            }
        }
    }

    fun startPlayer() {
        binding.btnStopFull.isSelected = true
        binding.ripple.startRippleAnimation()
        binding.flInfinity.setBackgroundResource(R.drawable.bg_image_stroke_sound_transparent)
        soundViewModel.startFlashAlert()
        soundViewModel.startVibrationAlert()
        // Rewinding first makes every press restart the sound from the beginning instead of
        // resuming where the last pause left it.
        mediaPlayer?.seekTo(0)
        mediaPlayer?.start()
    }

    fun stopPlayer() {
        // The selected state marks a running session, so a stop without a start only resets the
        // background and does not touch the player or vibrator.
        if (binding.btnStopFull.isSelected) {
            val ripple: RippleBackground = binding.ripple
            // stop the ripple animation only while it is running
            if (ripple.isRippleAnimationRunning) {
                ripple.animatorSet.end()
                ripple.isRippleAnimationRunning = false
            }
            soundViewModel.isFlashAlertRunning = false
            soundViewModel.isVibrationAlertRunning = false
            soundViewModel.vibrator.cancel()
            // Pause rather than stop keeps the player prepared, so the next start can seek and
            // play without preparing again.
            mediaPlayer?.pause()
        }
        // Reset on both paths so the button and background always end in the idle look.
        binding.btnStopFull.isSelected = false
        binding.flInfinity.setBackgroundResource(R.drawable.bg_image_stroke_sound)
    }

    override fun observeState() {
        super.observeState()
        collectWithLifecycle(soundViewModel.ioScope, Lifecycle.State.CREATED) {
        }
        collectWithLifecycle((adController as AdmobManager).bannerStateFlow, Lifecycle.State.CREATED) {
            val ads = adController as AdmobManager
            // The banner is only updated while it is attached to a view.
            if (ads.bannerAdView?.parent != null) {
                ads.bannerAdView?.let { banner ->
                    ads.updateBannerState(banner, it)
                }
            }
        }
        collectWithLifecycle((adController as AdmobManager).rewardedStateFlow, Lifecycle.State.CREATED) {
            if (it.hasFailed()) {
                showMsg("", getString(R.string.ad_load_failed))
            }
        }
        // A true value here means loading was skipped for lack of network, so a retry is flagged
        // for the next resume.
        collectWithLifecycle(soundViewModel.vibrationScope, Lifecycle.State.CREATED) {
            if (it) {
                soundViewModel.isSoundPlaying = true
            }
        }
        // collectLatest drops a prepare for an older state if a newer one arrives; the hold
        // control is enabled only once a file is prepared.
        collectLatestWithLifecycle(soundViewModel.soundFlow, Lifecycle.State.CREATED) {
            if (it is SuccessState) {
                mediaPlayer?.apply {
                    // reset clears any earlier source, since setDataSource on a player that
                    // already has one throws.
                    reset()
                    setDataSource(it.path)
                    prepare()
                }
                binding.flInfinity.isEnabled = true
            }
        }
    }

    override fun setupViews() {
        binding.slideVolume.apply {
            valueFrom = 0f
            // The slider range matches the music stream's own steps, so each slider value is a
            // valid stream volume index.
            valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        }
        // Stays disabled until a sound is prepared, so a press cannot start an empty player.
        binding.flInfinity.isEnabled = false
        binding.btnSoundIcon.isSelected = appPreferences.isSoundOn()
        binding.btnVibrateIcon.isSelected = appPreferences.vibrationEnabled
        binding.slideVolume.value = appPreferences.getVolume()
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            appPreferences.getVolume().toInt(),
            AudioManager.FLAG_PLAY_SOUND,
        )

        // -1 is the default from newInstance and means no bundled image, so the GIF is fetched
        // from Firebase Storage.
        if (soundResId != -1) {
            Glide.with(this).load(soundResId).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(resources.getDimensionPixelSize(CoreR.dimen._182dp)),
                    ),
                )
                .into(binding.flInfinity)
        } else {
            val isTablet = resources.getBoolean(R.bool.is_tablet)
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
            GlideApp.with(binding.flInfinity)
                .load(Firebase.storage.reference.child(buildSoundGifPath(soundFileName, densityKey)))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            binding.flInfinity.resources.getDimensionPixelSize(R.dimen._182dp),
                        ),
                    ),
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.flInfinity)
        }

        soundViewModel.playSound(soundFileName)
    }

    override fun releasePlayer() {
        currentDialog = null
        mediaPlayer?.stop()
        // After release the player cannot be used again; setupListener must run again to create a
        // new one.
        mediaPlayer?.release()
    }

    override fun showAds() {
        adController.showBanner(requireActivity(), "sound_player_inline")
        adController.showBanner(requireActivity(), "sound_player_anchored_bottom")
        adController.showInterstitial(requireActivity(), "action_back_in_sound_player")
        if (!appPreferences.isTimerUnlocked()) {
            adController.showInterstitial(requireActivity(), "action_unlock_timer")
        }
    }

    override fun hideAds() {
        adController.hideBanner(requireActivity(), "sound_player_inline")
        adController.hideBanner(requireActivity(), "sound_player_anchored_bottom")
    }

    override fun dismissBanner() {
        adController.dismissBanner("sound_player_anchored_bottom")
    }

    override fun onPause() {
        super.onPause()
        // isVibrating gates alerts to the visible screen; onResume sets it back.
        soundViewModel.isVibrating = false
    }

    override fun onResume() {
        super.onResume()
        soundViewModel.isVibrating = true
        // A load skipped while offline is retried once on return, and the flag is cleared first so
        // it runs only once.
        if (soundViewModel.isSoundPlaying) {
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
            // The keys must match the property names read through ArgumentDelegate; showAd is
            // stored under isOpenFromResult.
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
