/*
 * Shows picture translation pages, each row holding an original image and a translated image in
 * the same item. Tapping a row shows or hides its translated image. setData fills both lists and
 * setSelectedPosition picks a row. onBindViewHolder records that row's holder, so
 * toggleSelectedImage can flip its translated image from outside the list.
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

class PicTransResultAdapter(private val context: Context? = null) :
  RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {
  private val originals = ArrayList<String>()
  private val translations = ArrayList<String>()

  private var selectedPosition = 0

  private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null

  /**
   * Flips between VISIBLE and GONE. Any state other than VISIBLE, including INVISIBLE, becomes
   * VISIBLE.
   */
  private fun toggleImage(binding: LayoutPicTransImageResultItemBinding) {
    if (binding.image.visibility == View.VISIBLE) {
      binding.image.visibility = View.GONE
    } else {
      binding.image.visibility = View.VISIBLE
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
    val inflater = LayoutInflater.from(parent.context)
    val binding = LayoutPicTransImageResultItemBinding.inflate(inflater, parent, false)
    return BaseViewHolderWithBinding(binding)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setData(original: ArrayList<String>, translation: ArrayList<String>) {
    originals.clear()
    translations.clear()
    originals.addAll(original)
    translations.addAll(translation)
    notifyDataSetChanged()
  }

  /**
   * Does nothing until the selected row has been bound. After setSelectedPosition(2), the toggle
   * acts on row 2 only once that row is bound.
   */
  fun toggleSelectedImage() {
    selectedHolder?.let {
      toggleImage(it.binding)
    }
  }

  override fun onBindViewHolder(
    holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>,
    position: Int
  ) {
    holder.setIsRecyclable(false)

    val binding = holder.binding
    // The row count comes from translations, so originals must hold at least as many entries, or
    // this indexing throws.
    UiUtils.loadImage(binding.original, originals[position])
    UiUtils.loadImage(binding.image, translations[position])

    binding.root.setOnClickListener {
      toggleImage(binding)
    }
    if (position == this.selectedPosition) {
      selectedHolder = holder
    }
  }

  override fun getItemCount(): Int {
    return translations.size
  }

  fun setSelectedPosition(position: Int) {
    this.selectedPosition = position
  }

}
