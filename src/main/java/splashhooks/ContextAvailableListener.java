/*
 * Injects the splash activity through its Hilt component once a context becomes available. The
 * activity's injected flag makes later callbacks return early, so injection runs at most once per
 * activity instance.
 */
package splashhooks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import A6.SplashComponent;
import com.elnetra.featurefirst.splash.Hilt_SplashActivity;
import com.elnetra.featurefirst.splash.SplashActivity;

/** Injects the splash activity once its context is available; kind 0 is the only one. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;
    public final int kind;

    public ContextAvailableListener(Hilt_SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before the inject call, so if that call throws, a later callback still
        // returns here and does not retry.
        if (activity.injected) return;
        activity.injected = true;
        ((SplashComponent) activity.generatedComponent()).injectSplashActivity((SplashActivity) activity);
    }
}
