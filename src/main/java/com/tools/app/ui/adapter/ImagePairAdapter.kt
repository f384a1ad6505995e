/*
 * Shows each original image next to its translated image, one row per translated entry, and a tap
 * on a row hides or shows that row's translated image. setData replaces both path lists and
 * redraws. During binding, the row whose position equals selectedPosition stores its holder, which
 * lets toggleSelectedImage flip that row from outside the list.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.databinding.LayoutPicTransImageResultItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils

class ImagePairAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    /**
     * Read at the same index as originals, and the item count comes from this list, so originals
     * must hold at least as many paths.
     */
    private val translations = ArrayList<String>()
    private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null
    private var selectedPosition = 0

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    private fun toggleImageVisibility(holder: LayoutPicTransImageResultItemBinding) {
        if (holder.image.visibility == View.VISIBLE) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
        val binding = LayoutPicTransImageResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>,
        position: Int
    ) {
        // A non-recyclable holder is not rebound to another position, so selectedHolder and any
        // tapped visibility stay with this row.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        UiUtils.loadImage(binding.original, originals[position])
        UiUtils.loadImage(binding.image, translations[position])
        binding.root.setOnClickListener {
            toggleImageVisibility(binding)
        }
        // selectedPosition starts at 0, so unless setSelectedPosition runs before binding, row 0's
        // holder is stored.
        if (position == selectedPosition) {
            selectedHolder = holder
        }
    }

    override fun getItemCount(): Int = translations.size

    fun setData(original: ArrayList<String>, translation: ArrayList<String>) {
        originals.clear()
        translations.clear()
        originals.addAll(original)
        translations.addAll(translation)
        notifyDataSetChanged()
    }

    fun toggleSelectedImage() {
        selectedHolder?.binding?.let {
            toggleImageVisibility(it)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
