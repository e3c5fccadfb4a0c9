/*
 * Completes the setup of a BaseFeatureActivity once its view is available. It first makes the
 * window lay out edge to edge, inflates the content view, and, depending on activity flags,
 * attaches an insets listener and hides the system bars. It then calls the activity's setup hooks
 * in a fixed order and finally registers an ActivityLifecycleObserver of kind 0, which sends later
 * lifecycle events back to the same activity.
 */
package app.ui.activityhooks;

import android.os.Bundle;
import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import app.ui.insets.InsetsPaddingListener;
import app.util.ActivityUtilsKt;
import com.elnetra.base.ui.BaseFeatureActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityInitializer implements Function1<View, Unit> {
    public final BaseFeatureActivity activity;
    public final Bundle savedInstanceState;

    public ActivityInitializer(BaseFeatureActivity baseFeatureActivity, Bundle bundle) {
        this.activity = baseFeatureActivity;
        this.savedInstanceState = bundle;
    }

    /**
     * Runs with the inflated layout, once it has replaced the loading view.
     */
    @Override
    public final Unit invoke(View view) {
        BaseFeatureActivity baseFeatureActivity = this.activity;
        // With decor fitting off, the window no longer pads content for system bars, so insets
        // reach the content view and are handled only by the listener attached below when ads are
        // enabled.
        WindowCompat.setDecorFitsSystemWindows(baseFeatureActivity.getWindow(), false);
        View rootView = baseFeatureActivity.inflateContentView();
        if (baseFeatureActivity.isAdsEnabled()) {
            InsetsPaddingListener insetsListener = new InsetsPaddingListener();
            ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        }
        // Both conditions must hold: the check flag is on and the view model's isSystemBarsHidden
        // value is currently true.
        if (baseFeatureActivity.isCheckEnabled() && baseFeatureActivity.getViewModel().isSystemBarsHidden().getValue()) {
            ActivityUtilsKt.hideSystemBars(baseFeatureActivity);
        }
        // onSetupView runs only on a fresh start; when the activity is recreated with saved state
        // it is skipped, while the three hooks below run in every case.
        if (this.savedInstanceState == null) {
            baseFeatureActivity.onSetupView();
        }
        baseFeatureActivity.initViews();
        baseFeatureActivity.observeFlows();
        baseFeatureActivity.onSetup();
        // The observer is registered only after all setup hooks have run; kind 0 selects the
        // activity branch of every callback.
        ActivityLifecycleObserver observer = new ActivityLifecycleObserver(baseFeatureActivity, 0);
        baseFeatureActivity.getLifecycle().addObserver(observer);
        return Unit.INSTANCE;
    }
}
