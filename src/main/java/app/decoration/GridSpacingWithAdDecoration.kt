package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing around grid cells when one full-width ad row stands at adPosition: the ad row gets
 * only the outer side spacing, and the cells after it keep their columns as if it were not there.
 */
class GridSpacingWithAdDecoration(
    private val adPosition: Int,
    private val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter?.getItemViewType(position)
        // Only the item at adPosition with the ad view type counts as the ad row. It gets no top
        // spacing.
        if (position == adPosition && viewType == AD_VIEW_TYPE) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
            return
        }
        // Cells after the ad row count one place less.
        val hasAd = adPosition < (parent.adapter?.itemCount ?: 0) &&
            parent.adapter?.getItemViewType(adPosition) == AD_VIEW_TYPE
        // With spanCount 2 and the ad at 2, position 3 becomes index 2 and so falls in column 0.
        val index = if (hasAd && position > adPosition) position - 1 else position
        val column = index % spanCount
        // Integer math: with spacing 30 and spanCount 3, columns 0, 1 and 2 get left/right 30/10,
        // 20/20 and 10/30. Every cell gets the same total of 40.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row of cells gets top spacing. Every later row is spaced by the bottom of
        // the row above.
        if (index < spanCount) {
            outRect.top = spacing
        }
        outRect.bottom = spacing
    }

    private companion object {
        /**
         * Must equal the adapter's view type for the ad row.
         */
        const val AD_VIEW_TYPE = 2
    }
}
