/*
 * Shows exactly one header row holding a source text and its target text.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemRealtimeHeaderBinding

class TextPairAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>>() {
  private var sourceText = ""
  private var targetText = ""

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<ItemRealtimeHeaderBinding> {
    val binding = ItemRealtimeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setTexts(source: String, target: String) {
    // Both texts are stored before the notify call, so the rebound row shows the new source and
    // target together.
    sourceText = source
    targetText = target
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<ItemRealtimeHeaderBinding>, position: Int
  ) {
    val binding = holder.binding
    binding.source.text = sourceText
    binding.target.text = targetText
  }

  override fun getItemCount(): Int {
    // The count is fixed at 1 whatever the texts are, so the row is there even before setTexts is
    // called.
    return 1
  }
}
