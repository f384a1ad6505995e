/*
 * Lists recent translations as source and target text pairs and opens a detail screen when a row
 * is tapped. setItems replaces the whole list and redraws every row.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.ItemRecentBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.db.Translate
import com.tools.app.ui.TranslateActivity

class TranslateAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRecentBinding>>() {

    private val items = mutableListOf<Translate>()

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemRecentBinding>,
        position: Int
    ) {
        val item = items[position]
        holder.binding.source.text = item.source
        holder.binding.target.text = item.target

        // The listener captures the item bound here, so a tap opens the entry that was shown at
        // bind time.
        holder.itemView.setOnClickListener { openTranslateDetail(item, it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemRecentBinding> {
        val binding = ItemRecentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding<ItemRecentBinding>(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(value: List<Translate>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }

    private fun openTranslateDetail(item: Translate, view: View) {
        // Only entries with a positive id open the detail screen; for an id of zero or below the
        // tap does nothing.
        if (item.id > 0) {
            TranslateActivity.startWithData(view.context, item)
        }
    }
}
