package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import app.ui.binding.RealtimeHeaderBinding

/**
 * Always one row showing the latest source and target text.
 */
class TextPairAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<RealtimeHeaderBinding>>() {
  private var sourceText = ""
  private var targetText = ""

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<RealtimeHeaderBinding> {
    val binding = RealtimeHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setTexts(source: String, target: String) {
    sourceText = source
    targetText = target
    // With a single row, a full refresh only rebinds that row.
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<RealtimeHeaderBinding>, position: Int
  ) {
    val binding = holder.viewBinding
    binding.source.text = sourceText
    binding.target.text = targetText
  }

  /**
   * Fixed at 1, so the row is shown even before setTexts is called.
   */
  override fun getItemCount(): Int {
    return 1
  }
}
