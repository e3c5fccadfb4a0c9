package B6;

import com.elnetra.featurefirst.uninstall.Hilt_UninstallActivity;

/** Injects the uninstall activity through its generated base; the activity component implements it. */
public interface OnboardingComponent {
    /**
     * The wildcard lets any type argument of the generated base be injected.
     */
    void injectUninstallActivity(Hilt_UninstallActivity<?> activity);
}
