package app.sounds

import androidx.recyclerview.widget.GridLayoutManager

/** An ad row (view type 2) spans the whole grid width; a sound takes one column. */
class SoundsSpanSizeLookup(private val fragment: SoundsFragment) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Reads the view type on each call, so the span follows the current list.
     */
    override fun getSpanSize(position: Int): Int =
        if (fragment.soundAdapter.getItemViewType(position) == 2) fragment.columnCount else 1
}
