package app.ui.activityhooks;

import Z7.I_2;
import android.util.Log;
import androidx.lifecycle.e_2;
import androidx.lifecycle.y_2;
import app.screens.BaseFragment;
import app.task.WrappedBlock;
import com.elnetra.base.ui.BaseFeatureActivity;
import m9.C_2;
import m9.K_2;

/**
 * Forwards lifecycle events to one target; kind 0 casts it to BaseFeatureActivity, any other value
 * to BaseFragment, and a mismatch throws ClassCastException.
 */
public final class ActivityLifecycleObserver implements e_2 {
    public final int kind;
    public final Object target;

    public ActivityLifecycleObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(y_2 y2) {
        switch (kind) {
            case 0: {
                ((BaseFeatureActivity) this.target).getClass();
                return;
            }
            default: {
                ((BaseFragment) this.target).getClass();
                return;
            }
        }
    }

    @Override
    public final void d(y_2 y2) {
        switch (kind) {
            case 0: {
                ((BaseFeatureActivity) this.target).handleResume();
                return;
            }
            default: {
                ((BaseFragment) this.target).onEnter();
                return;
            }
        }
    }

    @Override
    public final void f(y_2 y2) {
        switch (kind) {
            case 0: {
                BaseFeatureActivity baseFeatureActivity = (BaseFeatureActivity) this.target;
                Log.i("AppScreen", baseFeatureActivity.getClass().getSimpleName().concat(" onPause"));
                // Clears the view model's resumed flag on pause.
                baseFeatureActivity.getViewModel().resumed = false;
                return;
            }
            default: {
                ((BaseFragment) this.target).onDestroyedHook();
                return;
            }
        }
    }

    @Override
    public final void onDestroy(y_2 y2) {
        switch (kind) {
            case 0:
                ((BaseFeatureActivity) this.target).releaseResources();
                return;
            // Fragments drop their view binding when destroyed.
            default:
                ((BaseFragment) this.target).clearBinding();
        }
    }


    @Override
    public final void onStart(y_2 y2) {
        switch (kind) {
            case 0: {
                ((BaseFeatureActivity) this.target).handleStart();
                return;
            }
            default: {
                ((BaseFragment) this.target).getClass();
                return;
            }
        }
    }


    @Override
    public final void onStop(y_2 y2) {
        switch (kind) {
            case 0: {
                BaseFeatureActivity baseFeatureActivity = (BaseFeatureActivity) this.target;
                Log.i("AppScreen", baseFeatureActivity.getClass().getSimpleName().concat(" onStop"));
                // Hands the save to a coroutine builder; ActivityTimestampSaver writes the current
                // time in seconds to the second preference property.
                ActivityTimestampSaver timestampSaver = new ActivityTimestampSaver(baseFeatureActivity, null);
                C_2.n(I_2.B(baseFeatureActivity), K_2.b, 0, new WrappedBlock(timestampSaver, null), 2);
                ((f6.d_2) com.bumptech.glide.d_2.b(baseFeatureActivity).e(baseFeatureActivity)).onStop();
                return;
            }
            default:
                ((BaseFragment) this.target).onExit();
        }
    }
}
