/*
 * Adapter listing language codes by their display names and forwarding a tapped code to a single
 * registered OnLanguageSelectedListener. setLanguages replaces the whole list and redraws it.
 * setDark switches row styling to white, half-transparent text and a half-transparent icon.
 */
package com.tools.app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemLangBinding
import com.tools.app.common.getLanguageName

class LanguageAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangBinding>>() {

    private var modeListener: OnLanguageSelectedListener? = null
    private val languages = arrayListOf<String>()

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
        val lang = languages[position]
        holder.binding.apply {
            languageText.text = getLanguageName(lang)
            // setDark does not notify the adapter, so the flag affects only rows bound after it is
            // set, for example when it is called before setLanguages.
            if (dark) {
                languageText.setTextColor(Color.WHITE)
                languageText.alpha = 0.5f
                icon.alpha = 0.5f
            }
            root.setOnClickListener {
                // With no listener registered the tap is ignored; registering a new listener
                // replaces the previous one.
                modeListener?.onLanguageSelected(lang)
            }
        }
    }

    fun setLanguages(list: List<String>) {
        languages.clear()
        languages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    fun setOnLanguageSelectedListener(l: OnLanguageSelectedListener) {
        this.modeListener = l
    }

    /**
     * Callback that receives the raw language code, not the display name.
     */
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(lang: String)
    }

    fun setDark(dark: Boolean) {
        this.dark = dark
    }

}
