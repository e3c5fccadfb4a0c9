package app.di2;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.elnetra.android.App;

/** Logs when the TfLite audio initialization task is cancelled. */
public final class InitCancelListener implements OnCanceledListener {

    /**
     * Called only when the task is cancelled; it just logs under the TfLiteAudio tag.
     */
    @Override
    public final void onCanceled() {
        int initFlag = App.initFlag;
        Log.d("TfLiteAudio", " initialize cancel");
    }
}
