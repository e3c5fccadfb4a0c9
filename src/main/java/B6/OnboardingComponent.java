package B6;

import com.elnetra.featurefirst.uninstall.UninstallActivity;

/** Injects the uninstall activity; the activity component implements it. */
public interface OnboardingComponent {
    void injectUninstallActivity(UninstallActivity activity);
}
