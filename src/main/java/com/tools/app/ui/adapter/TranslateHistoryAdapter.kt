/*
 * Lists saved translations with their source and target text. Tapping a row opens
 * TranslateActivity with that record. setItems copies the given list and redraws all rows.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.ItemRecentBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.Translate
import com.tools.app.ui.TranslateActivity

class TranslateHistoryAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRecentBinding>>() {

    private val items = mutableListOf<Translate>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemRecentBinding> {
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemRecentBinding>,
        position: Int
    ) {
        // The record captured here is the one the row's click listener passes on.
        val item = items[position]
        val binding = holder.binding
        binding.source.text = item.source
        binding.target.text = item.target

        holder.itemView.setOnClickListener {
            // Only records with an id above 0 open. A tap on a row with id 0 or below does
            // nothing.
            if (item.id > 0L) {
                TranslateActivity.startWithData(it.context, item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<Translate>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }
}
