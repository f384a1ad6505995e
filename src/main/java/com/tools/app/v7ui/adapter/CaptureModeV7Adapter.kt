/*
 * Lists capture modes as Int values and tracks one selected position. setItems replaces the whole
 * list, binding marks the item at selectedPosition as selected and records its root in
 * selectedView, and taps are forwarded to the registered listener. Only binding sets isSelected
 * and selectedView, so after selectedPosition changes, the highlight and selectedView update only
 * when items are bound again.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemCameraModeV7Binding

/**
 *
 * @Description: 拍照模式的适配器
 */
class CaptureModeV7Adapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCameraModeV7Binding>>() {

    private val items = ArrayList<Int>()
    private var listener: OnItemClickListener? = null
    var selectedPosition = 0
    var selectedView: View? = null
        private set

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<Int>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        this.listener = l
    }

    /**
     * Each Int goes to setText(Int), so it is treated as a string resource id; the click handler
     * reports the root view and the position captured when this holder was bound.
     */
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCameraModeV7Binding>, position: Int) {
        val text = items[position]
        holder.binding.apply {
            modeText.setText(text)
            modeText.isSelected = position == selectedPosition
            if (position == selectedPosition) {
                selectedView = root
            }

            root.setOnClickListener { view ->
                listener?.onItemClick(root, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCameraModeV7Binding> {
        val inflater = LayoutInflater.from(parent.context)
        return BaseViewHolderWithBinding(ItemCameraModeV7Binding.inflate(inflater, parent, false))
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
