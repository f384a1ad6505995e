/*
 * Centers each item of a horizontally scrolling RecyclerView on the screen by setting margins on
 * its layout params, not by filling outRect. Each item is measured at its natural size to get
 * `offset`, half the leftover screen width. The first and last items get `offset` on their outer
 * side so they can scroll to the middle. Inner gaps use `spacing` in dp, capped at `offset` beside
 * the end items.
 */
package com.tools.app.translate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.common.dpToPx
import com.tools.app.common.getScreenWidth

/**
 * 居中处理器，用于将水平滚动列表的item居中显示
 */
class HorizontalCenterDecoration : RecyclerView.ItemDecoration() {
    private var centerOffset = 0

    private var spacing = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // UNSPECIFIED for both dimensions measures the item at its natural size, so the width is
        // known before layout runs.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val dp120:Int = dpToPx(120)
        // A zero width falls back to 120dp. For example, a 120dp item is 360px at 3x density.
        val measuredWidth = if (view.measuredWidth > 0) view.measuredWidth else dp120
        // Worked example: a 1080px screen and a 300px item give 1080/2 - 300/2 = 390px, so a 390px
        // left margin puts the item's center at 540px.
        val offset = (getScreenWidth(view.context) / 2 - measuredWidth / 2)
        centerOffset = offset
        val position = parent.getChildAdapterPosition(view)
        // The adapter must already be attached, or `!!` throws.
        val adapter: RecyclerView.Adapter<*> = parent.adapter!!
        val count = adapter.itemCount
        var leftMargin = 0
        var rightMargin = 0
        // A lone item gets no side margins, so it is not centered.
        if (position == 0 && count == 1) {
            leftMargin = 0
            rightMargin = 0
        } else if (position == 0) {
            leftMargin = offset
            rightMargin = if (offset < dpToPx(spacing)) offset else dpToPx(spacing)
        } else if (position == count - 1) {
            rightMargin = offset
            leftMargin = if (offset < dpToPx(spacing)) offset else dpToPx(spacing)
        } else {
            leftMargin = dpToPx(spacing)
            rightMargin = dpToPx(spacing)
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        // setMargins takes pixels, so the vertical margins are 10px, not dp.
        params.setMargins(leftMargin, 10, rightMargin, 10)
        view.layoutParams = params
        // The superclass leaves outRect at zero, so the margins above are the only spacing.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
