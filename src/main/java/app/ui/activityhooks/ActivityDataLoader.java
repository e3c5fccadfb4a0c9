/*
 * Runnable that clears the activity's saved time by writing zero to its settings, the opposite of
 * ActivityTimestampSaver, which writes the current time in seconds.
 */
package app.ui.activityhooks;

import app.util2.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;

public final class ActivityDataLoader implements Runnable {
    public final BaseFeatureActivity activity;

    public ActivityDataLoader(BaseFeatureActivity baseFeatureActivity) {
        this.activity = baseFeatureActivity;
    }

    @Override
    public final void run() {
        AppPreferences settings = this.activity.getSettings();
        settings.setSavedTime(0L);
    }
}
