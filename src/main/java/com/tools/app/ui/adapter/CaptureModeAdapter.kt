/*
 * Shows a row of capture modes whose labels come from string resource ids, highlights one position
 * as selected and reports taps to a single listener. The owner fills the list with setItems,
 * chooses the highlighted index with setSelectedPosition and reads selectedView to reach the root
 * of the highlighted row once it has been bound.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.ItemCaptureModeBinding
import com.tools.app.base.BaseViewHolderWithBinding

class CaptureModeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCaptureModeBinding>>() {
    
    /**
     * Each entry is passed to TextView.setText(Int), so it must be a string resource id, not a
     * plain number to display.
     */
    private val items = ArrayList<Int>()
    private var selectedPosition: Int = 0
    private var listener: OnItemClickListener? = null
    
    // 当前选中的视图
    var selectedView: View? = null
        private set
    
    fun setItems(list: List<Int>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    
    /**
     * Only stores the index; no row is redrawn until the owner triggers a rebind, for example
     * through setItems or a notify call.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
    
    fun setOnItemClickListener(l: OnItemClickListener) {
        this.listener = l
    }
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemCaptureModeBinding> {
        val binding = ItemCaptureModeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }
    
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCaptureModeBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        
        binding.mode.setText(item)
        
        // 设置选中状态
        binding.mode.isSelected = position == selectedPosition
        
        // 如果是当前选中项，保存引用
        if (position == selectedPosition) {
            // Keeps the root of the last row bound at the selected index; rows bound at other
            // indices leave it unchanged.
            selectedView = binding.root
        }
        
        // 设置点击事件
        binding.root.setOnClickListener {
            notifyItemClick(binding, position)
        }
    }
    
    private fun notifyItemClick(binding: ItemCaptureModeBinding, position: Int) {
        listener?.onItemClick(binding.root, position)
    }
    
    override fun getItemCount(): Int = items.size
    
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
