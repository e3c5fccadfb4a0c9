package app.ui.activityhooks;

import F7.J_2;
import Z7.I_2;
import app.util.ActivityUtilsKt;
import app.util2.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;
import m9.A_2;

/**
 * Coroutine block launched from onStop that records when the activity stopped.
 */
public final class ActivityTimestampSaver extends L7.i_2 implements S7.c_2 {
    public final BaseFeatureActivity activity;

    public ActivityTimestampSaver(BaseFeatureActivity baseFeatureActivity, J7.e_2 continuation2) {
        super(2, continuation2);
        this.activity = baseFeatureActivity;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation2, Object obj) {
        return new ActivityTimestampSaver(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityTimestampSaver) i((J7.e_2) obj2, (A_2) obj)).l(J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSUSPENDED = K7.a_2.COROUTINE_SUSPENDED;
        I_2.T(obj);
        BaseFeatureActivity baseFeatureActivity = this.activity;

        AppPreferences settings = baseFeatureActivity.getSettings();
        // Stored in seconds, not milliseconds, so anything comparing against it must use seconds.
        // ActivityDataLoader resets it to 0.
        long currentSeconds = ActivityUtilsKt.currentTimeSeconds();
        Z7.v_2 property = AppPreferences.PROPERTIES[1];
        Long timestamp = currentSeconds;
        settings.delegate.setValue(settings, property, timestamp);
        return J_2.a;
    }
}
