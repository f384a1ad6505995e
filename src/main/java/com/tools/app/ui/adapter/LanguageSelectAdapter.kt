/*
 * Lists languages as a single choice. One code is shown selected and one is disabled, and both are
 * "en" until setLanguages sets them. A tap stores the code as current, tells the listener, then
 * rebinds every row so the selection moves.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.ItemDocTransLangBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.getLanguageName

class LanguageSelectAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDocTransLangBinding>>() {

    interface OnLangSelectedListener {
        fun onLangSelected(lang: String)
    }

    private val langs = arrayListOf<String>()
    private var listener: OnLangSelectedListener? = null
    private var disableLang: String = "en"
    private var currLang: String = "en"

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemDocTransLangBinding> {
        val binding =
            ItemDocTransLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemDocTransLangBinding>,
        position: Int
    ) {
        val lang = langs[position]
        val binding = holder.binding
        binding.lang.text = getLanguageName(lang)
        // Plain string equality is used, and a disabled view takes no taps, though it can still
        // show as selected if it equals currLang.
        binding.lang.isEnabled = lang != disableLang
        binding.lang.isSelected = lang == currLang
        binding.lang.setOnClickListener {
            // Set before notifyDataSetChanged so the rebind marks only the tapped row. For
            // example, with currLang "en", tapping "fr" selects the "fr" row and clears the "en"
            // row.
            currLang = lang
            listener?.onLangSelected(lang)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = langs.size

    fun setLanguages(list: List<String>, selected: String, disable: String) {
        langs.clear()
        langs.addAll(list)
        currLang = selected
        disableLang = disable
        notifyDataSetChanged()
    }

    fun setOnLangSelectedListener(listener: OnLangSelectedListener) {
        this.listener = listener
    }
}
