/*
 * Forwards lifecycle events to either a BaseFeatureActivity or a BaseFragment, chosen by kind: 0
 * treats the target as the activity and any other value treats it as the fragment. On the activity
 * side, start and resume go to its own handlers; pause logs and marks its view model invisible;
 * stop logs, saves a timestamp on the IO dispatcher and stops Glide for the activity; destroy
 * releases its resources. On the fragment side, resume maps to onEnter, pause to onDestroyedHook,
 * stop to onExit and destroy to clearBinding, while create and start only cast the target.
 */
package app.ui.activityhooks;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import app.screens.BaseFragment;
import com.elnetra.base.ui.BaseFeatureActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class ActivityLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Must agree with the target's type, because every callback casts the target on this value: 0
     * needs a BaseFeatureActivity and anything else a BaseFragment, or a ClassCastException is
     * thrown.
     */
    public final int kind;
    public final Object target;

    public ActivityLifecycleObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCreate(@NonNull LifecycleOwner y2) {
        // Neither branch does any work beyond the cast, so a mismatched kind already shows up here
        // as a ClassCastException.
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
    public final void onResume(@NonNull LifecycleOwner y2) {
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
    public final void onPause(@NonNull LifecycleOwner y2) {
        switch (kind) {
            case 0: {
                BaseFeatureActivity baseFeatureActivity = (BaseFeatureActivity) this.target;
                // The log line is the class's simple name followed by " onPause", for example
                // "HomeActivity onPause" for a class named HomeActivity.
                Log.i("AppScreen", baseFeatureActivity.getClass().getSimpleName().concat(" onPause"));
                // Marking the view model invisible here lets it know that the activity is no
                // longer in the foreground.
                baseFeatureActivity.getViewModel().setVisible(false);
                return;
            }
            default: {
                ((BaseFragment) this.target).onDestroyedHook();
                return;
            }
        }
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner y2) {
        switch (kind) {
            case 0:
                ((BaseFeatureActivity) this.target).releaseResources();
                return;
            default:
                ((BaseFragment) this.target).clearBinding();
        }
    }


    @Override
    public final void onStart(@NonNull LifecycleOwner y2) {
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
    public final void onStop(@NonNull LifecycleOwner y2) {
        switch (kind) {
            case 0: {
                BaseFeatureActivity baseFeatureActivity = (BaseFeatureActivity) this.target;
                Log.i("AppScreen", baseFeatureActivity.getClass().getSimpleName().concat(" onStop"));
                ActivityTimestampSaver timestampSaver = new ActivityTimestampSaver(baseFeatureActivity);
                // The preference write is dispatched to the IO dispatcher, so the save does not
                // run on the main thread while the activity stops.
                Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, timestampSaver);
                // Stops the request manager that Glide keeps for this activity, pausing its
                // requests while the activity is not visible.
                com.bumptech.glide.Glide.with(baseFeatureActivity).onStop();
                return;
            }
            default:
                ((BaseFragment) this.target).onExit();
        }
    }
}
