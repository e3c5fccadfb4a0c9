/*
 * Callable whose result comes from the analytics instance's inner object: mode 0 returns its zzc()
 * result, and any other mode returns its zze() result.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final FirebaseAnalytics firebaseAnalytics;
    public final int mode;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int mode) {
        this.mode = mode;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return firebaseAnalytics.a.zzc();
            default:
                return firebaseAnalytics.a.zze();
        }
    }
}
