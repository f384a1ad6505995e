/*
 * Gives each RecyclerView item horizontal margins so that the first and last items can scroll to
 * the centre of the screen. For every child it measures the view unconstrained and computes half
 * the screen width minus half the item width. That margin goes on the outer side of the first and
 * last items, and edgeSpacing applies elsewhere. Margins are written into the view's layout
 * params, so outRect stays at the base-class result.
 */
package com.tools.app.translate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth

class CenteredItemDecoration() : RecyclerView.ItemDecoration() {

    private var edgeSpacing = 0
    private var centerOffset = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Example: on a 1080 px screen a 300 px item gives 540 - 150 = 390. A zero measured width
        // falls back to an assumed 120 dp item.
        val margin = view.measuredWidth.takeIf { it > 0 }?.let { w ->
            (getScreenWidth(view.context) / 2 - w / 2)
        } ?: (getScreenWidth(view.context) / 2 - dpToPx(120) / 2)
        centerOffset = margin
        val position = parent.getChildAdapterPosition(view)
        // Throws if the RecyclerView has no adapter attached.
        val totalItemCount = parent.adapter!!.itemCount

        var leftMargin = 0
        var rightMargin = 0

        when {
            // A lone item gets no horizontal margins at all.
            totalItemCount == 1 && position == 0 -> {
                leftMargin = 0
                rightMargin = 0
            }

            position == 0 -> {
                leftMargin = margin
                // The inner side uses edgeSpacing but is capped at the centring margin.
                rightMargin = if (margin >= dpToPx(edgeSpacing)) {
                    dpToPx(edgeSpacing)
                } else {
                    margin
                }
            }

            position == totalItemCount - 1 -> {
                rightMargin = margin
                leftMargin = if (margin >= dpToPx(edgeSpacing)) {
                    dpToPx(edgeSpacing)
                } else {
                    margin
                }
            }

            else -> {
                leftMargin = dpToPx(edgeSpacing)
                rightMargin = dpToPx(edgeSpacing)
            }
        }

        // 动态调整左右间距，首尾Item留出居中所需的边距
        view.layoutParams = ((view.layoutParams) as RecyclerView.LayoutParams).apply {
            // The vertical margins are a fixed 10 px.
            setMargins(leftMargin, 10, rightMargin, 10)
        }
        super.getItemOffsets(outRect, view, parent, state)
    }
}
