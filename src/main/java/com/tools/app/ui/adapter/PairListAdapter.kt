/*
 * Keeps a growing list of source and target text pairs, newest at the top, and shows each pair as
 * a row with the two strings.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import app.ui.binding.RealtimeItemBinding
import java.util.LinkedList

class PairListAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<RealtimeItemBinding>>() {
  private val pairs = LinkedList<Pair<String, String>>()

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<RealtimeItemBinding> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = RealtimeItemBinding.inflate(inflater, parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  fun addPair(pair: Pair<String, String>) {
    // The pair goes in at the head and a one-item insert is reported at position 0, so
    // RecyclerView adds the new row on top and moves older rows down by one. With three rows, the
    // earlier first row moves to index 1.
    pairs.addFirst(pair)
    notifyItemRangeInserted(0, 1)
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<RealtimeItemBinding>, position: Int
  ) {
    val pair = pairs[position]
    val binding = holder.binding
    binding.source.text = pair.first
    binding.target.text = pair.second
  }

  override fun getItemCount(): Int {
    return pairs.size
  }
}
