package com.elnetra.base.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager without predictive item animations, so a list that is replaced while it
 * animates does not make the recycler view read positions that are gone.
 */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    /**
     * With false, the recycler view runs no pre-layout pass for item changes.
     */
    override fun supportsPredictiveItemAnimations() = false
}
