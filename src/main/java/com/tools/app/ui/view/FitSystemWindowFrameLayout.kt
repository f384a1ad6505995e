/*
 * Passes the window insets to every child, where a plain FrameLayout stops at the first child that
 * consumes them, so fragments stacked in this frame each see the full insets.
 */
package com.tools.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/** FrameLayout that hands the window insets to every child, so each fragment can fit them itself. */
class FitSystemWindowFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Each child gets its own copy, so a child that consumes insets cannot change what the
        // next child receives.
        for (i in 0 until childCount) getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
        return insets
    }
}
