/*
 * getItemOffsets reserves a gap below every row except the last, and onDraw paints a rectangle in
 * that gap. Both use the same last-row test, so the space and the paint stay in step.
 */
package com.tools.app.v7ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** Divider of [height] px in [color] between the rows of a vertical list (none after the last). */
class IndexItemDecoration(private val height: Int, @ColorRes private val color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions are checked against the adapter's item count, not the visible children, so the
        // gap follows the data. For example, with 5 items, positions 0 to 3 get height px below
        // them.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is resolved from the list's context on every draw.
        paint.color = ContextCompat.getColor(parent.context, color)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= state.itemCount - 1) continue
            // Fills exactly the reserved strip, from the child's bottom edge down by height,
            // across the child's width.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
        }
    }
}
