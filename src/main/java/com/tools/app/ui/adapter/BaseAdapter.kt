/*
 * Generic RecyclerView adapter base that keeps its rows in a mutable list and tracks a select-mode
 * flag plus a set of selected rows. Subclasses supply view holder creation and binding, and read
 * items and selectedItems directly.
 */
package com.tools.app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tools.app.base.BaseViewHolderWithBinding

/**
 * 基础 ViewBinding Adapter
 *
 * @param VB ViewBinding 类型
 * @param T 数据类型
 */
abstract class BaseAdapter<VB : ViewBinding, T> :
    RecyclerView.Adapter<BaseViewHolderWithBinding<VB>>() {

    val items = mutableListOf<T>()

    /** 是否多选模式 */
    var isSelectMode = false
        private set

    /** 已选中的条目 */
    val selectedItems = mutableSetOf<T>()

    /** 选中回调 */
    var onSelectionChanged: ((MutableSet<T>) -> Unit)? = null
        private set

    override fun getItemCount() = items.size

    fun getItem(position: Int) = items[position]

    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<T>) {
        // The start index is captured before addAll so the insert notification covers only the
        // appended rows; for example, 5 existing rows plus 3 new ones notifies positions 5 to 7.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setSelectMode(enable: Boolean) {
        isSelectMode = enable
        notifyDataSetChanged()
    }

    fun selectItem(data: T) {
        selectedItems.add(data)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedItems.clear()
        onSelectionChanged?.invoke(selectedItems)
    }

}
