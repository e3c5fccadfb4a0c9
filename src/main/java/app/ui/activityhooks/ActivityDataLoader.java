package app.ui.activityhooks;

import F7.J_2;
import Z7.I_2;
import app.util2.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;
import m9.A_2;

/**
 * Coroutine block that resets the second preference property to 0.
 */
public final class ActivityDataLoader extends L7.i_2 implements S7.c_2 {
    public final BaseFeatureActivity activity;

    public ActivityDataLoader(BaseFeatureActivity baseFeatureActivity, J7.e_2 continuation2) {
        super(2, continuation2);
        this.activity = baseFeatureActivity;
    }

    @Override
    public final J7.e_2 i(J7.e_2 continuation2, Object obj) {
        return new ActivityDataLoader(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityDataLoader) i((J7.e_2) obj2, (A_2) obj)).l(J_2.a);
    }

    @Override
    public final Object l(Object obj) {
        K7.a_2 coroutineSUSPENDED = K7.a_2.COROUTINE_SUSPENDED;
        I_2.T(obj);
        AppPreferences settings = this.activity.getSettings();
        // Same property ActivityTimestampSaver writes, so this clears the saved stop time.
        settings.setSavedTime(0L);
        return J_2.a;
    }
}
