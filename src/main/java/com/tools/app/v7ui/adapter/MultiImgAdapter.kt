/*
 * Shows a list of images whose overlays and image source depend on each ChatBean's status.
 * onBindViewHolder reads bean.status. Status 0 shows a looping loading animation and status 2
 * shows a failure view. Status 1 shows the result image with the amplify box and makes the item
 * tappable, and any other status shows the plain image. setData swaps the backing list, and
 * onViewRecycled stops the loading animation when a row is reused.
 */
package com.tools.app.v7ui.adapter

import bean.ChatBean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemMultiImgV7Binding

class MultiImgAdapter(private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemMultiImgV7Binding>>() {

    /**
     * Own copy of the list last passed to setData; bind positions and reported click positions
     * index into it.
     */
    private val items = mutableListOf<ChatBean>()

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemMultiImgV7Binding>,
        position: Int
    ) {
        val bean = items[position]
        // Starts as bean.path and is replaced only when status is 1.
        var imagePath = bean.path
        when (bean.status) {
            // Loading state; the animation started here keeps running until onViewRecycled cancels
            // it.
            0 -> {
                holder.binding.multiBoxAmplify.visibility = View.GONE
                holder.binding.multiStatusView.visibility = View.VISIBLE

                holder.binding.multiStatusFail.visibility = View.GONE
                holder.binding.multiStatusLoad.visibility = View.VISIBLE
                holder.binding.multiStatusLoad.playAnimation()
            }

            1 -> {
                // Only type 1 loads the translated image; all other types load bean.path.
                imagePath = bean.item.filePath

                holder.binding.multiBoxAmplify.visibility = View.VISIBLE
                holder.binding.multiStatusView.visibility = View.GONE
            }

            // Failed state: same status container as 0, but the fail view replaces the loading
            // view.
            2 -> {
                holder.binding.multiBoxAmplify.visibility = View.GONE
                holder.binding.multiStatusView.visibility = View.VISIBLE

                holder.binding.multiStatusFail.visibility = View.VISIBLE
                holder.binding.multiStatusLoad.visibility = View.GONE
            }

            else -> {
                holder.binding.multiBoxAmplify.visibility = View.GONE
                holder.binding.multiStatusView.visibility = View.GONE
            }
        }
        // Runs for every status, so items in status 0 or 2 still load bean.path into the image
        // view.
        Glide.with(Utils.getApp())
            .load(imagePath)
            .into(holder.binding.image)

        // Position is captured at bind time; taps on items with status 0, 2 or other values are
        // ignored.
        holder.binding.root.setOnClickListener {
            if (bean.status == 1) {
                listener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemMultiImgV7Binding> {
        return BaseViewHolderWithBinding(
            ItemMultiImgV7Binding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Stops the status-0 animation so a reused view does not keep playing it.
     */
    override fun onViewRecycled(holder: BaseViewHolderWithBinding<ItemMultiImgV7Binding>) {
        super.onViewRecycled(holder)

        holder.binding.multiStatusLoad.cancelAnimation()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces contents without notifying the adapter, so the caller must trigger the redraw.
     */
    fun setData(data: ArrayList<ChatBean>) {
        items.clear()
        items.addAll(data)
    }
}
