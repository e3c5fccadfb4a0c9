/*
 * Counts down for one of four owners picked by mode and reacts to each tick and to the finish.
 * Mode 0 forwards ticks and the finish to a FlashAlertViewModel as coroutines launched in its
 * viewModelScope. Modes 1 and 2 move a playback slider on one of two TranslateResultFragment
 * classes and reset the player UI when time runs out. Any other mode ignores ticks; on finish it
 * resets the app-open ad holders and tries to show an ad. Every branch casts the target, so it
 * must be the type its mode expects.
 */
package app.soundplayer;

import android.app.Activity;
import android.media.MediaPlayer;

import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Collection;

import app.ads.holder.AppOpenAdHolder;
import app.ads2.AdSettings;
import ui.binding.TranslateProgressBinding;
import kotlinx.coroutines.BuildersKt;
import app.resources.DrawableIds;
import app.screens.BaseFragment;
import session.TickTimer;
import app.translate.result.TranslateResultFragment;

public final class ActionCountdownTimer extends TickTimer {
    public final int mode;
    /**
     * Owner of the callbacks, stored as Object and cast in each branch according to mode.
     */
    public final Object target;
    private final void updateProgress(long millisUntilFinished) {
    }

    /**
     * Passes 100 as TickTimer's second argument, where the Object constructor passes 1000. Both
     * pass the duration first.
     */
    public ActionCountdownTimer(BaseFragment fragment, long durationMillis, int mode) {
        super(durationMillis, 100L);
        this.mode = mode;
        this.target = fragment;
    }

    public ActionCountdownTimer(Object shared, long millis, int i) {
        super(millis, 1000L);
        this.mode = i;
        this.target = shared;
    }

    @Override public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0: {
                FlashAlertViewModel viewModel = (FlashAlertViewModel) this.target;
                // A new coroutine is launched on every tick, handing emitDelayedTrigger the
                // milliseconds still left.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitDelayedTriggerKt.emitDelayedTrigger(viewModel, millisUntilFinished, continuation));
                return;
            }
            case 1: {
                TranslateResultFragment translateResultFragment = (TranslateResultFragment) this.target;
                // Elapsed playback is the view model's duration minus the time left. Duration 8000
                // with 4500 remaining puts the slider and the stored position at 3500.
                long currentPosition = translateResultFragment.getSoundPlayerViewModel().getDuration() - millisUntilFinished; // Use the decreasing timer value
                TranslateProgressBinding binding = (TranslateProgressBinding) translateResultFragment.getBinding();

                // Update the slider's progress to reflect elapsed time
                binding.slider.setValue((float) currentPosition);
                // Also store the progress in the view model
                translateResultFragment.getSoundPlayerViewModel().setCurrentPosition(currentPosition);
                return;
            }
            case 2: {
                // Same as mode 1, for the other TranslateResultFragment class, which exposes its
                // state through getResultViewModel.
                app.caldato.TranslateResultFragment translateResultFragment = (app.caldato.TranslateResultFragment) this.target;
                long currentPosition = translateResultFragment.getResultViewModel().getDuration() - millisUntilFinished; // Use the decreasing timer value
                TranslateProgressBinding binding = (TranslateProgressBinding) translateResultFragment.getBinding();

                // Update the slider's progress to reflect elapsed time
                binding.slider.setValue((float) currentPosition);
                // Also store the progress in the view model
                translateResultFragment.getResultViewModel().setCurrentPosition(currentPosition);
                return;
            }
            // Ticks for any other mode, including the AdSettings owner, do nothing; only onFinish
            // acts for it.
            default: {
                return;
            }
        }
    }

    @Override public final void onFinish() {
        switch (this.mode) {
            case 0: {
                FlashAlertViewModel viewModel = (FlashAlertViewModel) this.target;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitImmediateTriggerKt.emitImmediateTrigger(viewModel, continuation));
                return;
            }
            case 1: {
                TranslateResultFragment translateResultFragment = (TranslateResultFragment) this.target;
                ((TranslateProgressBinding) translateResultFragment.getBinding()).slider.setValue(0.0f);
                // Finishing rewinds rather than stopping at the end. Slider and stored position go
                // back to 0, the icon shows play, the animation pauses and the playing flag is
                // cleared.
                translateResultFragment.getSoundPlayerViewModel().setCurrentPosition(0L);
                ((TranslateProgressBinding) translateResultFragment.getBinding()).icon.setImageResource(DrawableIds.ic_play_circle);
                LottieAnimationView lottieAnimationView = ((TranslateProgressBinding) translateResultFragment.getBinding()).lottieView;
                lottieAnimationView.pauseAnimation();
                translateResultFragment.getSoundPlayerViewModel().setPlaying(false);
                MediaPlayer mediaPlayer = translateResultFragment.getMediaPlayer();
                // There may be no player, so the pause is skipped when getMediaPlayer returns
                // null.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Passes 0 so the countdown text shows no time left.
                translateResultFragment.updateCountDownText(0L);
                return;
            }
            case 2: {
                app.caldato.TranslateResultFragment translateResultFragment = (app.caldato.TranslateResultFragment) this.target;
                ((TranslateProgressBinding) translateResultFragment.getBinding()).slider.setValue(0.0f);
                translateResultFragment.getResultViewModel().setCurrentPosition(0L);
                ((TranslateProgressBinding) translateResultFragment.getBinding()).icon.setImageResource(DrawableIds.ic_play_circle);
                LottieAnimationView lottieAnimationView = ((TranslateProgressBinding) translateResultFragment.getBinding()).lottieView;
                lottieAnimationView.pauseAnimation();
                translateResultFragment.getResultViewModel().setPlaying(false);
                MediaPlayer mediaPlayer = translateResultFragment.getMediaPlayer();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                // Mode 2's fragment updates its countdown through showCountdown instead of
                // updateCountDownText.
                translateResultFragment.showCountdown(0L);
                return;
            }
            default: {
                AdSettings adSettings = (AdSettings) this.target;
                // Every loader in adLoaders is reset before any ad is requested.
                for (AppOpenAdHolder adLoader : (Collection<AppOpenAdHolder>) adSettings.adLoaders.values()) {
                    adLoader.reset();
                }
                Activity activity = adSettings.currentActivity;
                // With no current activity, the finish ends after the reset. Otherwise the ad is
                // shown under the placement name reopen_app.
                if (activity != null) {
                    adSettings.showAd(activity, "reopen_app");
                    return;
                }
                return;
            }
        }
    }

}
