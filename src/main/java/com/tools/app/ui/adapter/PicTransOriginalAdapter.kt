/*
 * Shows a list of image sources, loading each one into the item's original view through
 * UiUtils.loadImage and hiding the item's second image view. setData replaces the list and redraws
 * all rows. The holder bound at selectedPosition is kept in selectedHolder.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.LayoutPicTransImageResultItemBinding
import com.tools.app.common.UiUtils

class PicTransOriginalAdapter(private val context: Context? = null) :
  RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {
  private val originals = ArrayList<String>()

  private var selectedPosition = 0

  private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = LayoutPicTransImageResultItemBinding.inflate(inflater, parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setData(original: ArrayList<String>) {
    originals.clear()
    originals.addAll(original)
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>,
    position: Int
  ) {
    // Each holder is marked as not recyclable, so RecyclerView keeps it tied to the row it was
    // bound for and does not reuse it for another position.
    holder.setIsRecyclable(false)

    val binding = holder.binding
    UiUtils.loadImage(binding.original, originals[position])
    binding.image.visibility = View.GONE
    
    // selectedPosition starts at 0 and is never changed in this class, so the recorded holder is
    // the one for the first row.
    if (position == this.selectedPosition) {
      selectedHolder = holder
    }
  }

  override fun getItemCount(): Int {
    return originals.size
  }
}
