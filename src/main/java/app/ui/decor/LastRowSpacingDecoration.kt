/*
 * Gives every list item sideSpacing on its left and right and spacing below it. Only the item at
 * layout position 0 also gets spacing above.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastRowSpacingDecoration(
    private val spacing: Int,
    private val sideSpacing:Int = 0
) : RecyclerView.ItemDecoration() {

    private val bottomSpacing = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The super call zeroes outRect first, so any side not set below stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        outRect.right = sideSpacing
        outRect.left = sideSpacing
        // Aggiungere lo spacing solo sul bordo superiore del primo elemento
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
        if (position == itemCount - 1 && bottomSpacing>0) {
            outRect.bottom = bottomSpacing // Applica spazio extra per l'ultimo elemento
        }else{
            outRect.bottom = spacing
        }
    }
}
