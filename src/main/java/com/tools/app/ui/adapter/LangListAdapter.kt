/*
 * Shows a list of language codes as rows, each labelled with the name getLanguageName returns for
 * it, and reports the tapped code to a registered ItemClickListener. setItems replaces the whole
 * list and redraws every row. setDimmed and setListener only store state that onBindViewHolder
 * reads, so they affect rows bound after the call.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.getLanguageName
import com.tools.app.databinding.ItemLangBinding

class LangListAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangBinding>>() {
  private val items = mutableListOf<String>()

  private var listener: ItemClickListener? = null
  private var dimmed = false

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<ItemLangBinding> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemLangBinding.inflate(inflater, parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItems(list: List<String>) {
    // 内部维护数据列表
    this.items.clear()
    this.items.addAll(list)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemLangBinding>, position: Int) {
    // The click lambda captures the stored code, not the displayed name, so the listener receives
    // the code.
    val item = items[position]
    val binding = holder.binding
    binding.lang.text = getLanguageName(item)
    if (dimmed) {
      binding.lang.setTextColor(Color.WHITE)
      binding.lang.alpha = 0.5f
      binding.line.alpha = 0.5f
    }
    binding.root.setOnClickListener {
      // With no listener set, the tap does nothing.
      listener?.onItemClick(item)
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun setDimmed(dimmed: Boolean) {
    this.dimmed = dimmed
  }

  fun setListener(listener: ItemClickListener) {
    this.listener = listener
  }

  interface ItemClickListener {
    fun onItemClick(item: String)
  }
}
