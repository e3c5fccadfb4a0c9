package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing around every grid cell, including the outer edges.
 */
class GridSpacingDecoration(
    private val spacing: Int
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
        val position = parent.getChildAdapterPosition(view) // Posizione dell'elemento
        // This assumes every item spans one column.
        val column = position % spanCount // Colonna dell'elemento



        if (includeEdge) {
            // Spaziatura agli angoli prima e dopo la griglia
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // Prima riga
                outRect.top = spacing
            }
            // Bottom spacing is applied to every row, including the last.
            outRect.bottom = spacing // Sempre aggiunto il bordo sotto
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
