/*
 * Shows pairs of images, an original and its translation stacked in one row; tapping a row or
 * calling toggleSelectedImage shows or hides the translated image. setData fills both lists and
 * rebinds everything, and the row count comes from the translation list, so the originals list
 * must be at least as long. setSelectedPosition only records an index. The holder for that index
 * is captured the next time that row is bound, and toggleSelectedImage acts on that captured
 * holder.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.databinding.LayoutPicTransImageResultItemBinding

class PicTransImageResultAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {
    private val originals = mutableListOf<String>()
    private val images = mutableListOf<String>()
    private var selectedPosition: Int = 0
    private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? =
        null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
        return BaseViewHolderWithBinding(
            LayoutPicTransImageResultItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>,
        position: Int
    ) {
        // Holders are never reused, so each row keeps its own visibility toggle and selectedHolder
        // stays tied to the row it was captured from.
        holder.setIsRecyclable(false)
        holder.binding.apply {
            UiUtils.loadImage(original, originals[position])
            UiUtils.loadImage(image, images[position])
            // Tapping an item switches between the original and the translated image
            root.setOnClickListener {
                toggleImage(this)
            }
        }
        // With the default selectedPosition of 0, the row bound at position 0 becomes the target
        // of toggleSelectedImage.
        if (position == this.selectedPosition) {
            this.selectedHolder = holder
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(original: ArrayList<String>, translation: ArrayList<String>) {
        originals.clear()
        images.clear()
        originals.addAll(original)
        images.addAll(translation)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(pos: Int) {
        this.selectedPosition = pos
    }

    fun toggleSelectedImage() {
        selectedHolder?.binding?.apply {
            toggleImage(this)
        }
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, makes the image VISIBLE; VISIBLE makes it
     * GONE.
     */
    private fun toggleImage(binding: LayoutPicTransImageResultItemBinding) {
        if (binding.image.visibility == View.VISIBLE) {
            binding.image.visibility = View.GONE
        } else {
            binding.image.visibility = View.VISIBLE
        }
    }
}
