/*
 * Keeps newest-first source/target text pairs, each shown in two text fields. prependPair adds a
 * pair at index 0 and reports one insertion there, so older rows shift down without a full redraw.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RealtimeItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import java.util.LinkedList

class PairHistoryAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<RealtimeItemBinding>>() {

    private val items = LinkedList<Pair<String, String>>()

    fun prependPair(pair: Pair<String, String>) {
        items.addFirst(pair)
        // Called after addFirst, so the count already includes the new pair when the insertion of
        // one item at 0 is reported.
        notifyItemRangeInserted(0, 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<RealtimeItemBinding> {
        val binding = RealtimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<RealtimeItemBinding>,
        position: Int
    ) {
        // first fills the source field and second fills the target field.
        val item = items[position]
        val binding = holder.binding
        binding.source.text = item.first
        binding.target.text = item.second
    }

    override fun getItemCount() = items.size
}
