/*
 * Spaces GridLayoutManager items evenly. The item at startPosition gets no offsets and doesn't
 * count as a grid cell, so items after it are shifted back one column.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridEdgeSpacingDecoration(
    private val startPosition: Int,
         val spacing: Int,
    // Qui specifichiamo quanti spazi aggiungere su ogni lato
) : RecyclerView.ItemDecoration() {
    private val includeEdge = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = layoutManager.spanCount
        val position = parent.getChildAdapterPosition(view)

        if (startPosition == position) {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
            return
        }
        // For example, with startPosition 4 and spanCount 3, position 5 uses (5-1)%3 = 1, the
        // middle column.
        val column = if (position < startPosition){
            position % spanCount
        }else{
            (position-1) % spanCount
        }

        if (includeEdge) {
            // Spaziatura agli angoli prima e dopo la griglia
            outRect.left = spacing - column * spacing / spanCount
            // With spacing 12 and spanCount 3, columns 0, 1 and 2 get left/right 12/4, 8/8 and
            // 4/12, so every gap between items sums to 12.
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // Prima riga
                outRect.top = spacing
            }
            // Items in the row just before startPosition get no bottom offset: with startPosition
            // 6 and spanCount 3, positions 3 to 5 get 0.
            outRect.bottom = if (position >= startPosition || startPosition - spanCount> position) spacing else 0
        } else {
            // Spaziatura tra le righe senza considerare i lati
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) { // Riga diversa dalla prima
                outRect.top = spacing
            }
        }
    }
}
