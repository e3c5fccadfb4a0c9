package app.ui.activityhooks;

import F7.J_2;
import Z7.I_2;
import android.os.Bundle;
import android.view.View;
import androidx.core.view.S_2;
import androidx.core.view.e0_2;
import androidx.core.view.t0_2;
import app.util.ActivityUtilsKt;
import com.elnetra.base.ui.BaseFeatureActivity;
import java.util.WeakHashMap;

/**
 * Coroutine block that sets up the activity's window and views, then registers the lifecycle
 * observer.
 */
public final class ActivityInitializer extends L7.i_2 implements S7.c_2 {
    public final BaseFeatureActivity activity;
    public final Bundle savedInstanceState;

    public ActivityInitializer(BaseFeatureActivity baseFeatureActivity, Bundle bundle, J7.e_2 continuation2) {
        super(2, continuation2);
        this.activity = baseFeatureActivity;
        this.savedInstanceState = bundle;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation2, Object obj) {
        return new ActivityInitializer(this.activity, this.savedInstanceState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityInitializer) i((J7.e_2) obj2, (View) obj)).l(J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSUSPENDED = K7.a_2.COROUTINE_SUSPENDED;
        I_2.T(obj);
        BaseFeatureActivity baseFeatureActivity = this.activity;
        t0_2.a(baseFeatureActivity.getWindow(), false);
        View rootView = baseFeatureActivity.getRootView();
        if (baseFeatureActivity.isAdsEnabled()) {
            com.google.firebase.storage.k_2 insetsListener = new com.google.firebase.storage.k_2(2);
            WeakHashMap weakHashMap = e0_2.a;
            S_2.u(rootView, insetsListener);
        }
        // Bars hide only when the check flag is set and fullscreen is true; a null fullscreen
        // value throws on unboxing.
        if (baseFeatureActivity.isCheckEnabled && (Boolean) baseFeatureActivity.getViewModel().fullscreenState.getValue()) {
            ActivityUtilsKt.hideSystemBars(baseFeatureActivity);
        }
        // onSetupView runs only on a fresh start, not on restore; the steps below run every time.
        if (this.savedInstanceState == null) {
            baseFeatureActivity.onSetupView();
        }
        baseFeatureActivity.initViews();
        baseFeatureActivity.observeFlows();
        baseFeatureActivity.onSetup();
        // Registered only after views, flows and setup are done.
        ActivityLifecycleObserver observer = new ActivityLifecycleObserver(baseFeatureActivity, 0);
        baseFeatureActivity.b.a(observer);
        return J_2.a;
    }
}
