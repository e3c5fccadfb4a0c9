/*
 * Counts down a given number of milliseconds in one-second ticks, does nothing on each tick, and
 * on finishing zeroes the shared cooldown fields held in TimerState.
 */
package app.ads.holder;

import android.os.CountDownTimer;

public final class CooldownTimer extends CountDownTimer {
    public CooldownTimer(long duration) {
        super(duration, 1000L);
    }

    @Override
    public final void onTick(long timeLeft) {
    }

    @Override
    public final void onFinish() {
        TimerState.instance.getClass();
        TimerState.expiresAt = 0L;
        TimerState.attempts = 0;
    }
}
