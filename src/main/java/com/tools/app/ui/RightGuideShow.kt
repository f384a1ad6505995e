/*
 * Shows a one-time guide popup near the right-hand language button when invoked as a function. The
 * guide is marked as shown before the popup is posted. Posting to the root waits for layout, so
 * getLocationOnScreen returns the button's real position. The window is dimmed to 0.7 while the
 * popup is open and restored to 1 on dismiss.
 */
package com.tools.app.ui

import android.util.TypedValue
import android.view.Gravity
import android.widget.PopupWindow
import android.widget.TextView
import com.cysalio.translate.master.R
import com.tools.app.common.AppPreferences
import com.tools.app.common.dpToPx

class RightGuideShow(private val fragment: ChatTranslateFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        AppPreferences.setChatGuideShown(true)
        // Returns View.post's result, which is true when the runnable was queued.
        return fragment.binding.root.post {
            val loc = IntArray(2)
            fragment.binding.en.getLocationOnScreen(loc)
            val tv = TextView(fragment.chatActivity)
            tv.setBackgroundResource(R.drawable.chat_right_guide)
            tv.text = fragment.getString(R.string.chat_right_guide_content)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            tv.setTextColor(0xFF000000.toInt())
            tv.setGravity(Gravity.CENTER_VERTICAL)
            tv.setPadding(dpToPx(20), 0, dpToPx(20), 0)
            // Focusable popup of 266×145 dp; tapping its content dismisses it.
            val popup = PopupWindow(tv, dpToPx(266), dpToPx(145), true)
            popup.contentView.setOnClickListener { popup.dismiss() }
            popup.setOnDismissListener { fragment.setWindowAlpha(1f) }
            // x is the screen width minus 290 dp, which puts the right edge 24 dp (290−266) from
            // the screen edge. y is 155 dp above the button's top, so the popup's bottom sits 10
            // dp (155−145) above the button.
            popup.showAtLocation(
                fragment.binding.root, Gravity.NO_GRAVITY,
                fragment.resources.displayMetrics.widthPixels - dpToPx(290),
                loc[1] - dpToPx(155)
            )
            fragment.setWindowAlpha(0.7f)
        }
    }
}
