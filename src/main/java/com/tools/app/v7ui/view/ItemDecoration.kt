/*
 * Splits space across the columns so every cell gets the same total side inset and every gap
 * between cells equals space. Only views in a GridLayoutManager get offsets.
 */
package com.tools.app.v7ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even [space] px gaps around the cells of a grid; rows spanning the whole width get none. */
class ItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val count = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        // Full-width items such as headers get no offsets at all.
        if (lp.spanSize >= count) return
        // For example, with space 12 and 3 columns, column 0 gets left 12 and right 4, column 1
        // gets 8 and 8, and column 2 gets 4 and 12, so each gap between cells is 12.
        outRect.left = space - lp.spanIndex * space / count
        outRect.right = (lp.spanIndex + 1) * space / count
        outRect.bottom = space
    }
}
