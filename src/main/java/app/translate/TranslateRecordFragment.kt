package app.translate

import app.ads2.AdmobManager
import android.graphics.ColorFilter
import android.os.Bundle
import android.support.v4.media.session.n_2
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.dashboard.RemoteConfigRepository
import app.permission.micro.PermissionLifecycleObserver
import app.permission.micro.RECORD_PERMISSIONS
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.PhraseResources
import app.screens.ArgumentDelegate
import app.screens.PageType
import app.ui.activityhooks.BaseViewModel
import bellevio.BaseFragment
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.elnetra.base.BaseApp
import common.R
import core.hideBanner
import core.loadBanner
import core.loadInterstitial
import core.preloadBanner
import core.showBanner
import ext.setOnSingleClickListener
import ext.setup
import kotlinx.coroutines.launch
import permissions.hasPermissions
import practice.PracticeViewModel
import reward.RewardDialog
import ui.binding.TranslateRecordBinding

/**
 * Record screen: starts and stops recording, shows the remaining translation count and loads the
 * screen's ads.
 */
class TranslateRecordFragment : BaseFragment<TranslateRecordBinding>(
    layoutResId = LayoutIds.fragment_translate_record
) {

    companion object {
        fun newInstance(translateType: String): TranslateRecordFragment {
            return TranslateRecordFragment().apply {
                this.translateType = translateType
            }
        }
    }

    private val lifecycleObserver = PermissionLifecycleObserver()

    /**
     * Registered as a property because activity result launchers must be created before the
     * fragment is started.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    private var translateType: String by ArgumentDelegate()

    override val screenType = PageType.TRANSLATE_RECORD

    /**
     * Scoped to the activity so shouldResumeTranslation survives leaving and returning to this
     * screen.
     */
    private val translateViewModel: PracticeViewModel by viewModels(ownerProducer = { requireActivity() })

    private val recordViewModel: RecordViewModel by viewModels()

    override fun bindingFactory() = TranslateRecordBinding::bind

    override fun getViewModel(): BaseViewModel {
        return translateViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObserver.fragment = this
        lifecycleObserver.preferences = appPrefs
        lifecycleObserver.onPermissionResult = { }
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recordViewModel.release()
    }

    override fun onScreenResumed() {
        // The flag is cleared before the check, so a pending resume is consumed once even when the
        // user has neither premium nor a rewarded translation.
        if (translateViewModel.shouldResumeTranslation) {
            translateViewModel.shouldResumeTranslation = false
            if (BaseApp.isPremium || appPrefs.hasRewardedTranslation()) {
                startTranslation()
            }
        }
    }

    override fun setClickListeners() {
        binding.toolbar.ivLeft.setOnClickListener { onBack() }
        binding.toolbar.tvTitle.setOnSingleClickListener { }
        val ivMicrophone = binding.ivMicrophone
        ivMicrophone.setOnSingleClickListener {
            // The microphone toggles: while recording it only clears the flag, and countdownTimer
            // notices on its next tick and stops.
            if (recordViewModel.isRecording) {
                recordViewModel.isRecording = false
            } else {
                viewLifecycleOwner.lifecycleScope.launch { checkConnectivitySettings() }
            }
        }
    }

    override fun setupGuideTips() {
        adController.loadBanner(requireActivity(), "translate_record_anchored_bottom")
        adController.loadInterstitial(requireActivity(), "action_back_in_translate_record")
        adController.loadInterstitial(requireActivity(), "action_open_translate_result")
        // At one or zero remaining translations, preloads the interstitial used when offering
        // more.
        if (appPrefs.getRemainingTranslations() <= 1) {
            adController.loadInterstitial(requireActivity(), "action_get_more_translation")
        }
        // Permission ads are preloaded only for non-purchasers still lacking record permission and
        // when remote config enables them.
        if (!appPrefs.isPurchased() &&
            !hasPermissions(requireActivity(), RECORD_PERMISSIONS) &&
            (remoteConfig as RemoteConfigRepository).getAppRawConfig().showPermissionGuide
        ) {
            adController.preloadBanner(requireActivity(), "permission_anchored_bottom")
            adController.loadInterstitial(requireActivity(), "action_back_from_permission")
        }
    }

    override fun showAnchoredBottomTip() {
        adController.showBanner(requireActivity(), "translate_record_anchored_bottom", true)
    }

    override fun showAnchorTip() {
        adController.hideBanner("translate_record_anchored_bottom")
    }

    override fun onBack() {
        (adController as AdmobManager).showInterstitial(requireActivity(), "action_back_in_translate_record")
    }

    override fun applyTranslateType() {
        updateRemainingText()
        // Unrecognised type strings leave the default title, images and source untouched.
        when (translateType) {
            "TRANSLATE_CAT_TO_HUMAN" -> {
                binding.toolbar.tvTitle.setText(PhraseResources.all_cat_to_human)
                recordViewModel.setHumanSource(false)
                binding.ivTranslateFrom.setImageResource(DrawableIds.ic_translate_cat_from)
                binding.ivTranslateTo.setImageResource(DrawableIds.ic_translate_human_to)
            }

            "TRANSLATE_HUMAN_TO_CAT" -> {
                binding.toolbar.tvTitle.setText(PhraseResources.all_human_to_cat)
                recordViewModel.setHumanSource(true)
                binding.ivTranslateFrom.setImageResource(DrawableIds.ic_translate_human_from)
                binding.ivTranslateTo.setImageResource(DrawableIds.ic_translate_cat_to)
            }

            "TRANSLATE_HUMAN_TO_DOG" -> {
                binding.toolbar.tvTitle.setText(PhraseResources.all_human_to_dog)
                recordViewModel.setHumanSource(true)
                binding.ivTranslateFrom.setImageResource(DrawableIds.ic_translate_human_from)
                binding.ivTranslateTo.setImageResource(DrawableIds.ic_translate_dog_to)
            }

            "TRANSLATE_DOG_TO_HUMAN" -> {
                binding.toolbar.tvTitle.setText(PhraseResources.all_dog_to_human)
                recordViewModel.setHumanSource(false)
                binding.ivTranslateFrom.setImageResource(DrawableIds.ic_translate_dog_from)
                binding.ivTranslateTo.setImageResource(DrawableIds.ic_translate_human_to)
            }
        }
    }

    fun startTranslation() {
        // Zero or a negative count opens the reward dialog instead of recording; a reward credits
        // translations and calls back into this method through showRemainingCountToast.
        if (appPrefs.getRemainingTranslations() <= 0) {
            // No translations left: offer more through the reward dialog
            val dialog = RewardDialog()
            dialog.onRewarded = {
                dialog.dismiss()
                viewLifecycleOwner.lifecycleScope.launch { showRemainingCountToast() }
            }
            dialog.show(childFragmentManager, RewardDialog::class.java.simpleName)
        } else {
            // Event names pick dog or cat from the dog-mode preference, since the translate type
            // alone is not consulted here.
            val event = if (recordViewModel.isHumanSource.value) {
                if (appPrefs.isDogMode()) "translate_human_to_dog" else "translate_human_to_cat"
            } else {
                if (appPrefs.isDogMode()) "translate_dog_to_human" else "translate_cat_to_human"
            }
            if (appPrefs.getRemainingTranslations() <= 1) {
                adController.loadInterstitial(requireActivity(), "action_get_more_translation")
            }
            analytics.logEvent("translate_count")
            analytics.logEvent(event)
            binding.recordWave.start()
            tintMicrophone(R.color.colorSecondary)
            binding.ivMicrophone.setImageResource(DrawableIds.ic_pause)
            // 2 is the reverse repeat mode, so the animation plays forward then backward.
            binding.lottieRecording.setRepeatMode(2)
            binding.lottieRecording.playAnimation()
            binding.tvTimer.setup()
            val viewModel = recordViewModel
            // Set before launching the timer, because countdownTimer returns at once when
            // isRecording is false.
            viewModel.isRecording = true
            viewModel.source = if (viewModel.isHumanSource.value) {
                RecordViewModel.SOURCE_HUMAN
            } else if (viewModel.preferences.get().isDogMode()) {
                RecordViewModel.SOURCE_DOG
            } else {
                RecordViewModel.SOURCE_CAT
            }
            viewModel.recordFailed = false
            // Runs in the view model's scope, so the timer keeps running if the view is destroyed
            // before recording stops.
            viewModel.viewModelScope.launch { viewModel.countdownTimer() }
            // A recorder that is not ready or throws on start sets recordFailed, but the timer and
            // UI still run.
            if (viewModel.recorder.isReady) {
                try {
                    viewModel.recorder.start()
                } catch (e: Exception) {
                    viewModel.recordFailed = true
                }
            } else {
                viewModel.recordFailed = true
            }
        }
    }

    private fun tintMicrophone(colorResId: Int) {
        binding.lottieRecording.clearColorFilter()
        val colorStateList = ContextCompat.getColorStateList(requireContext(), colorResId)!!
        val filter = SimpleColorFilter(colorStateList.defaultColor)
        // The "**" key path matches every layer, tinting the whole animation one colour.
        val keyPath = KeyPath("**")
        val callback = LottieValueCallback<ColorFilter>(filter)
        val property = LottieProperty.COLOR_FILTER
        binding.lottieRecording.addValueCallback(keyPath, property, callback)
    }

    fun updateRemainingText() {
        binding.tvRemaining.text = getString(
            PhraseResources.translate_label_remaining_translations_format,
            appPrefs.getRemainingTranslations()
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        n_2.p(this, recordViewModel.isHumanSource, Lifecycle.State.CREATED) { }
        n_2.p(this, recordViewModel.recordTime, Lifecycle.State.CREATED) {
            binding.tvTimer.text = it.second
        }
        n_2.o(this, (adController as AdmobManager).interstitialEvents, Lifecycle.State.CREATED) { }
        n_2.o(this, (adController as AdmobManager).rewardEvents, Lifecycle.State.CREATED) { }
    }
}
