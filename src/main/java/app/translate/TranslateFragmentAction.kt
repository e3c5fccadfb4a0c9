/*
 * Runs one of several actions on a TranslateRecordFragment, picked by an integer fixed at
 * construction, and serves as a plain function value. Identifier 0 carries the main flow. With
 * microphone permission, it either ends a running recording (UI reset, save, then an interstitial
 * or a cannot-detect dialog) or starts one after a network check. Without permission, it shows the
 * guide once or requests the permission. The other identifiers each forward to a single fragment
 * call, all reached through a with block on the fragment.
 */
package app.translate

import androidx.lifecycle.lifecycleScope
import app.ads2.AdmobManager
import app.dashboard.RemoteConfigRepository
import dialogs.ScreenConfig as MicroPermissionDialog
import app.mainflow.event.ShowPermission as RecordEvent
import app.permission.hasPermission
import app.permission.micro.MicroPermission
import translate.TranslateCannotDetectDialog
import app.ui.extensions.show
import app.util.ColorRes
import app.util.isNetworkAvailable
import com.elnetra.featuremain.R
import kotlinx.coroutines.launch

/**
 * The identifier is not checked here; any value other than 0 to 3 ends in resetScreen.
 */
class TranslateFragmentAction(
        private val translateRecordFragment: TranslateRecordFragment,
        private val identifier: Int,
) : () -> Any {

    /**
     * Returns Unit for every identifier except 3, which returns the parent fragment, so a caller
     * wanting it must cast the Any result.
     */
    override fun invoke(): Any {
        with(translateRecordFragment) {
            when (identifier) {
                0 -> {
                    // Check if microphone permission is granted
                    when {
                        // Permission is tested first, so the guide and request branches below run
                        // only while the microphone permission is missing.
                        requireContext().hasPermission(MicroPermission) -> {
                            // A running recording means this call ends it: the idle label,
                            // microphone icon, background, Lottie frame and ripple are restored
                            // before the record is saved.
                            if (recordViewModel.isRecording) {
                                binding.tvTapToRecord.show()
                                binding.ivMicrophone.setImageResource(R.drawable.ic_microphone)
                                updateBackgroundColor(ColorRes.background_1)

                                // Interrompi eventuali animazioni in corso
                                binding.lottieTranslateFrom.cancelAnimation()
                                // Muovi l'animazione a un frame specifico
                                binding.lottieTranslateFrom.setProgress(0.8f);

                                updateRemainingText()
                                if (binding.rippleBackground.isRippleAnimationRunning()) {
                                    binding.rippleBackground.stopRippleAnimation()
                                }

                                recordViewModel.saveTranslateRecord()
                                // isReady is read only after saveTranslateRecord has run; the
                                // interstitial key matches one that TranslateRecordCallback
                                // registers.
                                if (recordViewModel.isReady) {
                                    // Success scenario
                                    adsManager.showInterstitial(
                                        requireActivity(),
                                        "action_open_translate_result"
                                    )

                                } else {
                                    // The human source is checked before the mode, so for it the
                                    // mode only names the target in the event: a human source in
                                    // dog mode logs translate_failed_human_to_dog. Otherwise dog
                                    // mode picks the dog assets and anything else the cat ones.
                                    val (imageRes, messageRes, trackingEvent) = when {
                                        recordViewModel.isHumanSource.value -> {
                                            // Human voice not detected
                                            Triple(
                                                R.drawable.img_human_cannot_detect,
                                                R.string.translate_message_your_voice_cannot_be_detected,
                                                "translate_failed_human_to_${if (appPreferences.isDogMode()) "dog" else "cat"}"
                                            )
                                        }

                                        appPreferences.isDogMode() -> {
                                            // Dog audio not detected
                                            Triple(
                                                R.drawable.img_dog_cannot_detect,
                                                R.string.translate_message_your_dog_sound_cannot_be_detected,
                                                "translate_failed_dog_to_human"
                                            )
                                        }

                                        else -> {
                                            // Cat audio not detected
                                            Triple(
                                                R.drawable.img_cat_cannot_detect,
                                                R.string.translate_message_your_cat_sound_cannot_be_detected,
                                                "translate_failed_cat_to_human"
                                            )
                                        }
                                    }

                                    // Track the failure event
                                    eventRepository.logEvent(trackingEvent)

                                    // Show failure dialog
                                    TranslateCannotDetectDialog().apply {
                                        // this@with points at the fragment, because inside apply
                                        // this is the dialog.
                                        text = this@with.getString(messageRes)
                                        imageResId = imageRes
                                        // The listener retries through the fragment's
                                        // startTranslation.
                                        listener = {
                                            this@with.startTranslation()
                                        }
                                    }.show(
                                        childFragmentManager,
                                        TranslateCannotDetectDialog::class.java.simpleName
                                    )
                                }
                            } else {
                                // startTranslation runs only when a network is available.
                                // Otherwise the MicroPermissionDialog is shown, and accepting it
                                // runs checkConnectivitySettings in the fragment's lifecycleScope,
                                // so that coroutine is cancelled with the fragment's lifecycle.
                                if (!requireContext().isNetworkAvailable()) {
                                    MicroPermissionDialog().apply {
                                        setOnAccept {
                                            this@with.lifecycleScope.launch { this@with.checkConnectivitySettings() }
                                        }
                                    }.show(
                                        childFragmentManager,
                                        MicroPermissionDialog::class.java.simpleName
                                    )
                                } else {
                                    startTranslation()
                                }
                            }
                        }

                        // The flag is stored before the event is sent, so the guide shows at most
                        // once while the preference persists; later calls fall through to the
                        // permission request.
                        remoteConfig.getAppRawConfig().showPermissionGuide && !appPreferences.isPermissionGuideShown -> {
                            appPreferences.isPermissionGuideShown = true
                            translateViewModel.sendEvent(RecordEvent)
                        }

                        else -> {
                            // The request goes through lifecycleObserver, and the view model flag
                            // records that it was made.
                            lifecycleObserver.request(MicroPermission)
                            recordViewModel.isPermissionRequested = true
                        }
                    }
                }

                1 -> {
                    startTranslation()
                }

                2 -> {
                    // Launched in the fragment's lifecycleScope, so the check stops if that
                    // lifecycle ends.
                    lifecycleScope.launch { checkConnectivitySettings() }
                }

                3 -> {
                    return requireParentFragment()
                }

                else -> {
                    resetScreen()
                }
            }
        }
        return Unit
    }
}
