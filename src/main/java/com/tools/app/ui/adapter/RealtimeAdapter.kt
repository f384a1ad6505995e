/*
 * Shows a growing list of text pairs, one row each with the first and second string; rows are only
 * ever appended through addPair.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemRealtimeBinding
import java.util.LinkedList

class RealtimeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRealtimeBinding>>() {
    private val pairs = LinkedList<Pair<String, String>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemRealtimeBinding> {
        return BaseViewHolderWithBinding(ItemRealtimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemRealtimeBinding>, position: Int) {
        pairs[position].apply {
            holder.binding.first.text = first
            holder.binding.second.text = this.second
        }
    }

    override fun getItemCount(): Int = pairs.size

    fun addPair(pair: Pair<String, String>) {
        // The size before adding is the new row's index: with 3 existing pairs the new one goes to
        // index 3, so only that one row is inserted and bound.
        val pos = pairs.size
        pairs.add(pair)
        notifyItemRangeInserted(pos, 1)
    }
}
