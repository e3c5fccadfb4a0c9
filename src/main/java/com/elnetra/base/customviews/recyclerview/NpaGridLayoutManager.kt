package com.elnetra.base.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager without predictive item animations, so a list that changes while it is laid
 * out (an ad row put in) does not run into an inconsistency.
 */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
