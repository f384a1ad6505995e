/*
 * Lists translation records as rows of source and target text. submitItems replaces the whole list
 * and redraws every row. Tapping a row opens that record in the translate screen, but only when it
 * has been saved.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemRecentBinding
import com.tools.app.db.Translate

class RecentAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRecentBinding>>() {
    /**
     * The adapter owns this list. submitItems copies the given elements into it, so later changes
     * to the caller's list are not shown until the next submit.
     */
    private val items: MutableList<Translate> = mutableListOf()

    fun submitItems(value: List<Translate>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemRecentBinding> {
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    private fun onItemClick(item: Translate, itemView: View) {
        // Only saved records (with a database id) can be reopened
        if (item.id > 0) {
            com.cysalio.translate.master.ui.Translate.launchWithTranslation(itemView.context, item)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemRecentBinding>, position: Int) {
        val item = items[position]
        holder.binding.sourceText.setText(item.source)
        holder.binding.targetText.setText(item.target)

        // The listener captures the record bound at this position, so a recycled row view opens
        // whichever record it was last bound to.
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
    }
}
