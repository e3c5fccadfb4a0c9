/*
 * Runs the translation record screen. applyTranslateType sets the title, the icons and the
 * human-or-animal source from the translateType argument. startTranslation either opens a reward
 * dialog when no translations remain, or starts the ripple, Lottie and timer visuals, marks the
 * RecordViewModel as recording, launches its countdown and starts the recorder. The countdown
 * feeds recordTime, which observeViewModel writes into the timer label. Ad slots are preloaded on
 * attach and on each entry, and a shouldResumeTranslation flag on the parent's PracticeViewModel
 * restarts recording when the screen is entered again.
 */
package app.translate

import app.ads2.AdmobManager
import android.graphics.ColorFilter
import android.os.Bundle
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
import app.screens.BaseFragment
import app.ui.activityhooks.collectWhenStarted
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.elnetra.base.BaseApp
import common.R
import app.extensions.setOnSingleClickListener
import app.ui.extensions.show as setup
import kotlinx.coroutines.launch
import permissions.hasPermissions
import app.mainflow.event.PracticeViewModel
import reward.RewardDialog
import ui.permission.PermissionResultHandler
import ui.binding.FragmentTranslateRecordBinding as TranslateRecordBinding

class TranslateRecordFragment : BaseFragment<TranslateRecordBinding>(
    containerId = LayoutIds.fragment_translate_record
) {

    companion object {
        /**
         * Sets translateType on the new instance before it is attached; setupViews later reads it
         * to pick the title, the icons and the source.
         */
        fun create(translateType: String): TranslateRecordFragment {
            return TranslateRecordFragment().apply {
                this.translateType = translateType
            }
        }
    }

    val lifecycleObserver = PermissionLifecycleObserver()

    /**
     * The result callback is empty, so returning from the connectivity settings opened by
     * checkConnectivitySettings does not start a translation on its own.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    private var translateType: String by ArgumentDelegate()

    override val screenArgs = PageType.TRANSLATE_RECORD

    /**
     * The host's view model (MainHostFragment), so the events this screen sends reach the host and
     * shouldResumeTranslation survives leaving and returning to this screen.
     */
    val translateViewModel: PracticeViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val recordViewModel: RecordViewModel by viewModels()

    override val bindingInflater = TranslateRecordBindingFactory

    override val screenNavigator: BaseViewModel get() {
        return translateViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every observer field is set before addObserver, because adding an observer at once
        // replays lifecycle events up to the current state.
        lifecycleObserver.fragment = this
        lifecycleObserver.preferences = appPreferences
        lifecycleObserver.permissionGranted = PermissionResultHandler(this, 1)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls release each time the view is destroyed; this view model is scoped to the fragment
        // and can outlive its view.
        recordViewModel.release()
    }

    fun onScreenResumed() {
        // The flag is cleared before the access check, so it is used only once, even when neither
        // premium nor a rewarded translation allows resuming.
        if (translateViewModel.shouldResumeTranslation) {
            translateViewModel.shouldResumeTranslation = false
            if (appPreferences.isPremium() || appPreferences.hasRewardedTranslation()) {
                startTranslation()
            }
        }
    }

    override fun setupViews() {
        applyTranslateType()
        binding.toolbar.ivLeft.setOnClickListener { resetScreen() }
        binding.toolbar.tvTitle.setOnSingleClickListener { }
        val ivMicrophone = binding.ivMicrophone
        ivMicrophone.setOnSingleClickListener {
            // The microphone toggles through TranslateFragmentAction 0: without the permission it
            // asks for it; while recording it stops and opens the result or the cannot-detect
            // dialog; otherwise it starts a recording once the network is there.
            TranslateFragmentAction(this, 0).invoke()
        }
    }

    override fun onAttachedHook() {
        adsManager.loadBanner(requireActivity(), "translate_record_anchored_bottom")
        adsManager.loadInterstitial(requireActivity(), "action_back_in_translate_record")
        adsManager.loadInterstitial(requireActivity(), "action_open_translate_result")
        // The get-more interstitial is preloaded only when at most one translation remains, for
        // example a count of 1 or 0.
        if (appPreferences.getRemainingTranslations() <= 1) {
            adsManager.loadInterstitial(requireActivity(), "action_get_more_translation")
        }
        // The permission screen's banner and back interstitial are preloaded only for users who
        // have not purchased, lack the record permissions and have the permission guide turned on
        // in remote config.
        if (!appPreferences.isPurchased() &&
            !hasPermissions(requireActivity(), RECORD_PERMISSIONS) &&
            (remoteConfig as RemoteConfigRepository).getAppRawConfig().showPermissionGuide
        ) {
            adsManager.preloadBanner(requireActivity(), "permission_anchored_bottom")
            adsManager.loadInterstitial(requireActivity(), "action_back_from_permission")
        }
    }

    override fun onEnter() {
        // Reloads the banner and checks the resume flag on every entry, not only on the first
        // attach.
        adsManager.loadBanner(requireActivity(), "translate_record_anchored_bottom")
        onScreenResumed()
    }

    override fun onDestroyedHook() {
        // Hides this screen's banner when the fragment is destroyed.
        adsManager.hideAd(requireActivity(), "translate_record_anchored_bottom", false)
    }

    /** The toolbar's back button (ViewClickHandler kind 2): the same as the system back. */
    fun onBackClicked() = resetScreen()

    override fun resetScreen() {
        // Only shows the back interstitial; this method does not navigate away.
        adsManager.showInterstitial(requireActivity(), "action_back_in_translate_record")
    }

    fun applyTranslateType() {
        updateRemainingText()
        // Human-to-animal types set the source to human and the others to the animal; an unknown
        // string changes nothing except the remaining label.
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
        // Zero or a negative count opens the reward dialog instead of recording; its rewarded ad
        // credits translations and calls back into this method through showRemainingCountToast.
        if (appPreferences.getRemainingTranslations() <= 0) {
            // No translations left: offer more through the reward dialog
            val dialog = RewardDialog()
            dialog.onRewarded = {
                dialog.dismiss()
                adsManager.showAd(requireActivity(), "action_get_more_translation")
            }
            dialog.show(childFragmentManager, RewardDialog::class.java.simpleName)
        } else {
            // The animal in the event name follows the dog-mode preference, not translateType: a
            // cat-to-human screen with dog mode on logs translate_dog_to_human.
            val event = if (recordViewModel.isHumanSource.value) {
                if (appPreferences.isDogMode()) "translate_human_to_dog" else "translate_human_to_cat"
            } else {
                if (appPreferences.isDogMode()) "translate_dog_to_human" else "translate_cat_to_human"
            }
            // Preloads the get-more interstitial when at most one translation remains, the same
            // check as in onAttachedHook.
            if (appPreferences.getRemainingTranslations() <= 1) {
                adsManager.loadInterstitial(requireActivity(), "action_get_more_translation")
            }
            eventRepository.logEvent("translate_count")
            eventRepository.logEvent(event)
            binding.rippleBackground.startRippleAnimation()
            tintMicrophone(R.color.colorSecondary)
            binding.ivMicrophone.setImageResource(DrawableIds.ic_pause)
            // Mode 2 is ValueAnimator.REVERSE, so the recording animation plays back and forth.
            binding.lottieRecording.setRepeatMode(2)
            binding.lottieRecording.playAnimation()
            binding.tvTimer.setup()
            val viewModel = recordViewModel
            // isRecording must be true before countdownTimer is launched, since that coroutine
            // returns at once when it is false.
            viewModel.isRecording = true
            // A human source takes priority; otherwise the dog-mode preference picks dog or cat,
            // so an animal source with dog mode off gives SOURCE_CAT.
            viewModel.source = if (viewModel.isHumanSource.value) {
                RecordViewModel.SOURCE_HUMAN
            } else if (viewModel.preferences.get().isDogMode()) {
                RecordViewModel.SOURCE_DOG
            } else {
                RecordViewModel.SOURCE_CAT
            }
            // recordFailed is reset here, then set when the recorder is not ready or start throws;
            // the timer has already been launched and keeps running in either case.
            viewModel.recordFailed = false
            viewModel.viewModelScope.launch { viewModel.countdownTimer() }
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
        // Clearing first removes any earlier filter; the KeyPath "**" then applies one colour to
        // every layer of the animation.
        binding.lottieRecording.clearColorFilter()
        val colorStateList = ContextCompat.getColorStateList(requireContext(), colorResId)!!
        // Only the colour list's default colour is used, so colours for other states are ignored;
        // the !! above throws if no list is returned.
        val filter = SimpleColorFilter(colorStateList.defaultColor)
        val keyPath = KeyPath("**")
        val callback = LottieValueCallback<ColorFilter>(filter)
        val property = LottieProperty.COLOR_FILTER
        binding.lottieRecording.addValueCallback(keyPath, property, callback)
    }

    fun updateRemainingText() {
        // Reads the stored count on each call, so callers must call this again after the count
        // changes.
        binding.tvRemaining.text = getString(
            PhraseResources.translate_label_remaining_translations_format,
            appPreferences.getRemainingTranslations()
        )
    }

    /** Sets the record screen's background to the colour resource [colorRes]. */
    fun updateBackgroundColor(colorRes: Int) {
        binding.root.setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each collector is passed Lifecycle.State.CREATED; the isHumanSource one has an empty
        // body.
        collectWhenStarted(this, recordViewModel.isHumanSource, Lifecycle.State.CREATED) { }
        collectWhenStarted(this, recordViewModel.recordTime, Lifecycle.State.CREATED) {
            // Only the mm:ss text is shown; the second count in the pair is where countdownTimer
            // continues on its next tick.
            binding.tvTimer.text = it.second
        }
        collectWhenStarted(this, adsManager.interstitialStateFlow, Lifecycle.State.CREATED, TranslateRecordCallback(this, 6))
        collectWhenStarted(this, adsManager.adStateFlow, Lifecycle.State.CREATED, TranslateRecordCallback(this, 5))
    }
}
