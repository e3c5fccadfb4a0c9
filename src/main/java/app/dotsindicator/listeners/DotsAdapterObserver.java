/*
 * Refreshes a dots page indicator each time the adapter it observes reports a whole-data change.
 * The indicator type is chosen from the mode passed at construction.
 */
package app.dotsindicator.listeners;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetra.base.customviews.dotsindicator.DotsIndicator;
import com.elnetra.base.customviews.dotsindicator.DotsIndicatorWhite;

public final class DotsAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final int mode;
    public final LinearLayout indicator;

    public DotsAdapterObserver(LinearLayout item, int i) {
        this.mode = i;
        this.indicator = item;
    }

    @Override
    public final void onChanged() {
        // Mode 0 casts the layout to DotsIndicator and every other value casts it to
        // DotsIndicatorWhite, so the layout passed in must match its mode. Only onChanged is
        // overridden, so range notifications keep the base class behaviour.
        switch (this.mode) {
            case 0: {
                ((DotsIndicator) this.indicator).refreshDots();
                return;
            }
            default: {
                ((DotsIndicatorWhite) this.indicator).refreshDots();
                return;
            }
        }
    }
}
