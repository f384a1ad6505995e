/*
 * Shows a vertical list of four fixed feature entries, each an icon and a text resource, and
 * reports taps by position to a registered listener. The adapter callback reads the listener field
 * at tap time. A listener set after construction therefore still gets clicks, and taps before one
 * is set are dropped.
 */
package com.tools.app.v7ui.view

import model.IndexItem
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.Utils
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.databinding.IndexViewV7Binding
import com.tools.app.v7ui.adapter.IndexAdapter
import com.tools.app.common.dpToPx

class FunIndexView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onItemClick(position: Int)
    }

    private var listener: Listener? = null
    private val items: MutableList<IndexItem> = mutableListOf()
    private val binding: IndexViewV7Binding
    private val adapter: IndexAdapter

    init {
        binding = IndexViewV7Binding.bind(inflate(context, R.layout.index_view_v7, this))
        adapter = IndexAdapter(object : IndexAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                listener?.onItemClick(position)
            }
        })
        // Positions passed to onItemClick follow this insertion order, from 0 for the chat entry
        // to 3 for the document entry.
        items.add(IndexItem(R.drawable.index_chat_icon_v7, R.string.chat_translate))
        items.add(IndexItem(R.drawable.index_int_icon_v7, R.string.pay_sdk_privilege_detail4))
        items.add(IndexItem(R.drawable.index_photo_icon_v7, R.string.pay_sdk_privilege_detail2))
        items.add(IndexItem(R.drawable.index_doc_icon_v7, R.string.pay_sdk_privilege_detail3))
        binding.indexList.layoutManager = LinearLayoutManager(Utils.getApp())
        binding.indexList.setAdapter(adapter)
        binding.indexList.addItemDecoration(IndexItemDecoration(dpToPx(1), R.color.F4F5F7))
        adapter.setItems(items)
    }

    fun setIndexListener(mListener: Listener?) {
        listener = mListener
    }
}
