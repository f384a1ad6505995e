/*
 * Shows a single header row with a source and a target string that callers replace through
 * updateTexts. Each replacement rebinds that one row by notifying the whole data set.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemRealtimeHeaderBinding

class RealtimeHeaderAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>>() {
    /**
     * Both texts start empty, so the header binds blank fields until updateTexts is first called.
     */
    private var sourceText: String = ""
    private var targetText: String = ""

    @SuppressLint("NotifyDataSetChanged")
    fun updateTexts(source: String, target: String) {
        sourceText = source
        targetText = target
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Always one row, so the header is laid out even while both texts are still empty.
        return 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemRealtimeHeaderBinding> {
        val binding = ItemRealtimeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>, position: Int) {
        holder.binding.sourceText.setText(sourceText)
        holder.binding.targetText.setText(targetText)
    }
}
