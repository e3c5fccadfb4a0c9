/*
 * Counts down for the given time in one-second ticks that do nothing, then on finish sets the
 * owning AdmobManager's mutableIsShowingAd flow to false, so its collectors receive false.
 */
package app.ads2;

import android.os.CountDownTimer;

public final class AdCooldownTimer extends CountDownTimer {

    public final AdmobManager owner;

    public AdCooldownTimer(long millisInFuture, AdmobManager owner) {
        super(millisInFuture, 1000L);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        AdmobManager admobManager = this.owner;
        Boolean bool = Boolean.FALSE;
        kotlinx.coroutines.flow.MutableStateFlow<Boolean> mutableStateFlow = admobManager.mutableIsShowingAd;
        mutableStateFlow.setValue(bool);
    }

    @Override
    public void onTick(long l10) {
    }
}
