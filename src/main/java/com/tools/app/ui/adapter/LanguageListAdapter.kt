/*
 * Shows language codes as names produced by getLanguageName and sends the tapped code to the
 * listener. setItems replaces the codes and redraws all rows. setDark only changes later binds, so
 * call it before setItems or refresh afterwards.
 */
package com.tools.app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.ItemLangBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.getLanguageName

class LanguageListAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangBinding>>() {

    fun interface OnLangClickListener {
        fun onLangClick(lang: String)
    }

    private val items = mutableListOf<String>()
    private var listener: OnLangClickListener? = null
    /**
     * When true, rows get white text and half-opaque name and icon. When false, nothing is reset,
     * so the layout's own styling stays.
     */
    private var dark = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemLangBinding> {
        val binding = ItemLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemLangBinding>,
        position: Int
    ) {
        val lang = items[position]
        holder.binding.apply {
            langName.text = getLanguageName(lang)
            if (dark) {
                langName.setTextColor(Color.WHITE)
                langName.alpha = 0.5f
                langIcon.alpha = 0.5f
            }
            root.setOnClickListener {
                // The listener is read at tap time, so one set after binding still gets clicks. If
                // none is set, a tap does nothing.
                listener?.onLangClick(lang)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setDark(dark: Boolean) {
        this.dark = dark
    }

    fun setOnLangClickListener(listener: OnLangClickListener) {
        this.listener = listener
    }
}
