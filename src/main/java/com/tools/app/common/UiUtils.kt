/*
 * View helpers that keep no state, except isFastClick, which holds one click timestamp for the
 * whole app.
 */
package com.tools.app.common

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide

/**
 * View helpers shared by the screens.
 */
object UiUtils {
    private var lastClickTime = 0L

    fun loadImage(view: ImageView, url: String?, placeholder: Int = 0) {
        // The placeholder also shows when loading fails.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    fun setOnClickListeners(vararg views: View, listener: (View) -> Unit) {
        views.forEach { it.setOnClickListener(listener) }
    }

    fun setLongClickListener(vararg views: View, listener: (View) -> Boolean) {
        views.forEach { it.setOnLongClickListener(listener) }
    }

    /** True when a click comes within [ms] of the previous accepted click. */
    fun isFastClick(view: View, ms: Long): Boolean {
        // One timestamp serves every view, and rejected clicks leave it alone. For example, with
        // ms 500, clicks at 0, 300 and 600 are accepted, rejected and accepted.
        val now = System.currentTimeMillis()
        if (now - lastClickTime < ms) return true
        lastClickTime = now
        return false
    }

    fun setCornerRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The outline is taken from the view's current size each time it is requested.
                outline.setRoundRect(0, 0, v.width, v.height, dpToPx(radius))
            }
        }
        view.clipToOutline = true
    }

    fun setClickScale(view: View, scale: Float) {
        // Replaces any touch listener already set on the view.
        view.setOnTouchListener { v, e ->
            val s = if (e.actionMasked == android.view.MotionEvent.ACTION_DOWN) scale else 1f
            v.animate().scaleX(s).scaleY(s).setDuration(100).start()
            // Not consuming the event lets click handling still run.
            false
        }
    }

    fun getActivity(context: Context?): FragmentActivity? {
        var c = context
        // Follows baseContext links and returns null at the first context that is not a wrapper.
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Does nothing for a view without a ViewGroup parent.
     */
    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
