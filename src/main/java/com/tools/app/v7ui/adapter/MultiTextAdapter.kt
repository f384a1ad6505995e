/*
 * Lists the translated text of each ChatBean with a counter showing its place in the list. The
 * counter is built from the multi_count string resource using the 1-based position and the total
 * count. setData replaces the backing list without a change notification, so the caller refreshes
 * the view afterwards.
 */
package com.tools.app.v7ui.adapter

import bean.ChatBean

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemMultiTextV7Binding

import java.util.ArrayList

class MultiTextAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemMultiTextV7Binding>>() {

    private val items = mutableListOf<ChatBean>()

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemMultiTextV7Binding>,
        position: Int
    ) {
        val bean = items[position]
        // For the third of five items this formats multi_count with 3 and 5.
        holder.binding.count.text = String.format(
            Utils.getApp().resources
                .getString(R.string.multi_count), (position + 1), items.size
        )
        // Only the translated text is shown; other fields of bean.text are not used.
        holder.binding.content.text = bean.text.translated
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemMultiTextV7Binding> {
        return BaseViewHolderWithBinding(
            ItemMultiTextV7Binding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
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
