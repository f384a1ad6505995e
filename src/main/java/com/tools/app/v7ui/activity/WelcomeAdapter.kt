/*
 * Supplies a RecyclerView with exactly one item: a TextView built in code rather than inflated,
 * carrying the welcome string, a fixed color, 16sp text and a background drawable. The whole view
 * is configured once in onCreateViewHolder and nothing varies by position, so binding has no work
 * to do.
 */
package com.tools.app.v7ui.activity

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx

/**
 * Shows a single welcome message card.
 */
class WelcomeAdapter(private val fragment: MainFragment7) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Margins are 16dp on every side and padding is 10dp, each converted with dpToPx; the holder
     * is an anonymous subclass because there are no child views to cache.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TextView(fragment.context)
        val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = dpToPx(16)
        layoutParams.rightMargin = dpToPx(16)
        layoutParams.bottomMargin = dpToPx(16)
        layoutParams.topMargin = dpToPx(16)
        val padding = dpToPx(10)
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = layoutParams
        val str = textView.resources.getString(R.string.chat_welcome_v7)
        textView.text = str
        textView.setTextColor(textView.resources.getColor(R.color.F57576B))
        textView.textSize = 16F
        textView.background =
            textView.resources.getDrawable(R.drawable.welcome_bg_v7)

        return object : RecyclerView.ViewHolder(textView) {}
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
