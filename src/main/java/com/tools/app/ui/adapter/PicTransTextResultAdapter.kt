/*
 * Shows only the original images, reusing the image-result row layout with its translated image
 * view always hidden. setOriginals replaces the list and rebinds every row, and the row count
 * equals the number of originals.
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

class PicTransTextResultAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {
    private val originals = mutableListOf<String>()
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
        // Holders are kept out of the recycle pool, so each bound row keeps its own view instead
        // of sharing one across positions.
        holder.setIsRecyclable(false)
        holder.binding.apply {
            UiUtils.loadImage(original, originals[position])
            // Set on every bind because the shared layout also contains the translated image,
            // which this list never shows.
            image.visibility = View.GONE
        }
        if (position == this.selectedPosition) {
            this.selectedHolder = holder
        }
    }

    override fun getItemCount(): Int {
        return originals.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setOriginals(originals: ArrayList<String>) {
        // The parameter shadows the field, so this. is needed to clear and fill the adapter's own
        // list rather than the argument.
        this.originals.clear()
        this.originals.addAll(originals)
        notifyDataSetChanged()
    }
}
