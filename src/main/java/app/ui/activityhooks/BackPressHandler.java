/*
 * Back-press callback, enabled from the moment it is created, that sends each press to a handler
 * chosen by kind: 0 calls the activity's handleBackPressed, 1 calls the fragment's resetScreen,
 * and any other value calls navigateBack on a BackNavigator.
 */
package app.ui.activityhooks;

import app.mainflow.event.BackNavigator;
import app.screens.BaseFragment;
import com.elnetra.base.ui.BaseFeatureActivity;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type that kind selects, since each branch casts it before calling.
     */
    public BackPressHandler(Object obj, int i) {
        super(true);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                ((BaseFeatureActivity) this.target).handleBackPressed();
                return;
            }
            case 1: {
                ((BaseFragment) this.target).resetScreen();
                return;
            }
            default: {
                ((BackNavigator) this.target).navigateBack();
                return;
            }
        }
    }
}
