/*
 * Shows a list of chat image pairs at full size, where each row loads an original image from
 * item.path and a translated image from item.item.filePath into two views that share the same
 * space. Each bind starts the row on the original image. isTranslatable then decides whether taps
 * switch between the two images or go to empty handlers. setData fills the list that getItemCount
 * and onBindViewHolder read.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemBigPictureV7Binding
import bean.ChatBean
import java.io.File

class BigPictureAdapter(private val context: Context) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemBigPictureV7Binding>>() {

    /**
     * Backing rows, replaced as a whole by setData.
     */
    private val items = ArrayList<ChatBean>()

    private fun showTransImage(
        holder: BaseViewHolderWithBinding<ItemBigPictureV7Binding>, v: View
    ) {
        holder.binding.bigTransImage.visibility = View.VISIBLE
        holder.binding.bigOriginImage.visibility = View.GONE
    }

    private fun showOriginImage(
        holder: BaseViewHolderWithBinding<ItemBigPictureV7Binding>, v: View
    ) {
        holder.binding.bigTransImage.visibility = View.GONE
        holder.binding.bigOriginImage.visibility = View.VISIBLE
    }

    /**
     * 是否允许点击切换原图与译图
     */
    fun isTranslatable(position: Int): Boolean {
        if (position >= items.size) {
            return true
        }

        val item = items[position]
        if (item.status == 0) {
            return false
        }

        if (item.status != 1) {
            return true
        }

        return File(item.path).exists() && File(item.item.filePath).exists()
    }

    private fun onOriginClickIgnored(v: View) {

    }

    private fun onTransClickIgnored(v: View) {

    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemBigPictureV7Binding>,
        position: Int
    ) {
        val item = items[position]
        Glide.with(context).load(item.path).into(holder.binding.bigOriginImage)
        Glide.with(context).load(item.item.filePath).into(holder.binding.bigTransImage)

        val isImageAvailable = isTranslatable(position)
        // Holders are recycled, so a row left showing the translation would otherwise reappear
        // that way for a different item.
        showOriginImage(holder, holder.binding.bigOriginImage)

        // Listeners are set again on every bind, replacing those of the holder's previous item.
        // Non-translatable rows get no-op listeners so an old toggle does not survive recycling.
        if (isImageAvailable) {
            holder.binding.bigOriginImage.setOnClickListener {
                showTransImage(holder, it)
            }
            holder.binding.bigTransImage.setOnClickListener {
                showOriginImage(holder, it)
            }
        } else {
            holder.binding.bigOriginImage.setOnClickListener {
                onOriginClickIgnored(it)
            }
            holder.binding.bigTransImage.setOnClickListener {
                onTransClickIgnored(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderWithBinding<ItemBigPictureV7Binding> {
        return BaseViewHolderWithBinding(
            ItemBigPictureV7Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: ArrayList<ChatBean>) {
        items.clear()
        items.addAll(data)
    }
}
