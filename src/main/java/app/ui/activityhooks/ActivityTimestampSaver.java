/*
 * Runnable that reads the current time in seconds from ActivityUtilsKt and stores it as the
 * activity's saved time; the lifecycle observer dispatches it on the IO dispatcher each time an
 * activity stops.
 */
package app.ui.activityhooks;

import app.util.ActivityUtilsKt;
import app.util2.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;

public final class ActivityTimestampSaver implements Runnable {
    public final BaseFeatureActivity activity;

    public ActivityTimestampSaver(BaseFeatureActivity baseFeatureActivity) {
        this.activity = baseFeatureActivity;
    }

    @Override
    public final void run() {
        BaseFeatureActivity baseFeatureActivity = this.activity;

        AppPreferences settings = baseFeatureActivity.getSettings();
        long currentSeconds = ActivityUtilsKt.currentTimeSeconds();
        settings.setSavedTime(currentSeconds);
    }
}
