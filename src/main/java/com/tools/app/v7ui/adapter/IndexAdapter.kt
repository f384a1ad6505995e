/*
 * Shows index entries, each with an icon and a title. setItems replaces the list, and a tap passes
 * the tapped position to the listener.
 */
package com.tools.app.v7ui.adapter

import model.IndexItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemIndexV7Binding

class IndexAdapter(private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemIndexV7Binding>>() {

    private val items = mutableListOf<IndexItem>()

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemIndexV7Binding> {
        val binding = ItemIndexV7Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemIndexV7Binding>,
        position: Int
    ) {
        val item = items[position]

        holder.binding.indexImage.setImageResource(item.iconRes)
        holder.binding.indexText.setText(item.title)

        // The position is captured at bind time. With a null listener, taps do nothing.
        holder.binding.root.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list without notifying the RecyclerView, so a list already on screen keeps its
     * old rows until a notify call is made.
     */
    fun setItems(data: List<IndexItem>) {
        items.clear()
        items.addAll(data)
    }
}
