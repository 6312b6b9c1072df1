package com.didi.sdk.tools.widgets.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of [spanCount] columns: [horizontalSpacing] between
 * columns, [verticalSpacing] between rows, none on the outer edges.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offsets.
        if (position < 0) {
            return
        }
        // Assumes each item takes exactly one column.
        val column = position % spanCount
        // Example: with 3 columns and spacing 30, left is 0, 10, 20 and right is 20, 10, 0, so
        // every cell loses 20.
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        // Only the first row gets no top gap.
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
