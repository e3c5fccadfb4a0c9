package A6;

import com.elnetra.featurefirst.splash.SplashActivity;

/** Injects the splash activity; the activity component implements it. */
public interface SplashComponent {
    /**
     * The component fills the splash activity's injected members through this method.
     */
    void injectSplashActivity(SplashActivity activity);
}
