/*
 * Adapter showing language codes as clickable labels, where the code equal to disabledLanguage is
 * shown disabled and the code equal to selectedLanguage is shown selected. Tapping a label stores
 * its code as the selection and redraws every row, so the previous selection's highlight clears.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemDocTransLangBinding
import com.tools.app.common.getLanguageName

class DocTransLanguageAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDocTransLangBinding>>() {

    /**
     * Rows whose code equals this value are bound disabled; by default it holds the same code as
     * the initial selection.
     */
    private var disabledLanguage = "en"
    private val languages = arrayListOf<String>()

    private var selectedLanguage = "en"

    override fun getItemCount() = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemDocTransLangBinding> {
        val binding = ItemDocTransLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemDocTransLangBinding>, position: Int) {
        val lang = languages[position]
        holder.binding.apply {
            this.lang.text = getLanguageName(lang)
            this.lang.isEnabled = lang != disabledLanguage
            this.lang.isSelected = lang == selectedLanguage
            this.lang.setOnClickListener {
                selectedLanguage = lang
                notifyDataSetChanged()
            }
        }
    }

}
