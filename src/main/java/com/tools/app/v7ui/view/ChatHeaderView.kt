/*
 * Uses an image view as an open/shut switch. Each tap flips isSelected before calling the
 * listener, so the listener sees the new state; collapse resets it without calling the listener.
 */
package com.tools.app.v7ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Chat screen header: a tap toggles it open or shut (shown as the selected state). */
class ChatHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    fun setOnToggleListener(listener: () -> Unit) = setOnClickListener { isSelected = !isSelected; listener() }

    fun collapse() { isSelected = false }
}
