/*
 * Performs Hilt member injection for one of five activities the first time that activity's context
 * becomes available. The listener keeps the activity as its component manager, asks it for its
 * generated component, and casts both the component and the activity to the pair that the kind
 * selects before calling that component's inject method. The injected flag makes every later call
 * return at once.
 */
package hooks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.introduction.IntroductionComponent;
import app.introduction2.IntroductionFlowComponent;
import app.language.ChangeLanguageComponent;
import B6.OnboardingComponent;
import G6.MainFlowComponent;
import com.elnetra.featurefirst.changelanguage.Hilt_ChangeLanguageActivity;
import com.elnetra.featurefirst.introduction.Hilt_IntroductionActivity;
import com.elnetra.featurefirst.introductionv2.Hilt_IntroductionV2Activity;
import com.elnetra.featurefirst.uninstall.Hilt_UninstallActivity;
import com.elnetra.featuremain.ui.Hilt_MainActivity;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injects an activity once its context is available. The kind picks the activity: 0 uninstall,
 * 1 main, 2 change language, 3 introduction, 4 introduction v2.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final GeneratedComponentManager<?> activity;
    public final int kind;
    public boolean injected;

    public ContextAvailableListener(GeneratedComponentManager<?> activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag is set before injecting, so a second call never injects again, and an injection
        // that throws is not retried.
        if (injected) return;
        injected = true;
        // A component whose type does not match the kind fails its cast with a ClassCastException.
        Object component = activity.generatedComponent();
        switch (kind) {
            case 0:
                ((OnboardingComponent) component).injectUninstallActivity((Hilt_UninstallActivity<?>) activity);
                break;
            case 1:
                ((MainFlowComponent) component).injectMainActivity((Hilt_MainActivity<?, ?>) activity);
                break;
            case 2:
                ((ChangeLanguageComponent) component).injectChangeLanguageActivity((Hilt_ChangeLanguageActivity<?>) activity);
                break;
            case 3:
                ((IntroductionComponent) component).injectIntroductionActivity((Hilt_IntroductionActivity<?>) activity);
                break;
            // Any kind other than 0 to 3 lands here, so kind 4, and also 9 or -1, injects the
            // introduction v2 activity.
            default:
                ((IntroductionFlowComponent) component).injectIntroductionV2Activity((Hilt_IntroductionV2Activity<?>) activity);
                break;
        }
    }
}
