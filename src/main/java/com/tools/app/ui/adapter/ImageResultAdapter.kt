/*
 * Lists original images in the shared result row layout, with the translated-image view always
 * hidden. setData copies the paths and redraws every row. The row bound at selectedPosition, 0 by
 * default, has its holder stored.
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

class ImageResultAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    private var selectedHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null
    private var selectedPosition = 0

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
        // Non-recyclable holders are not rebound to other positions, so each row keeps its own
        // binding.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        UiUtils.loadImage(binding.original, originals[position])
        // Reset on every bind because this list shows only originals.
        binding.image.visibility = View.GONE
        if (position == selectedPosition) {
            selectedHolder = holder
        }
    }

    /**
     * Each row comes from one original path, so an empty list shows nothing.
     */
    override fun getItemCount(): Int = originals.size

    fun setData(original: ArrayList<String>) {
        originals.clear()
        originals.addAll(original)
        notifyDataSetChanged()
    }
}
