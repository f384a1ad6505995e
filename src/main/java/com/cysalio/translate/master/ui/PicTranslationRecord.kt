/*
 * Shows the saved picture translations as a three-column grid grouped under date headers. The
 * activity collects the database's stream of records. It hands each emitted list to the inner
 * adapter, which flattens it into header and record items, and then shows the empty view or the
 * list and clear button according to the item count. The grid's span lookup asks the adapter for
 * each position's type. Clearing asks for confirmation and then only deletes rows, so the screen
 * changes when the stream next emits. Tapping a record opens it by id and posts an event on the
 * bus.
 */
package com.cysalio.translate.master.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.EventTags
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ActivityPicTranslationRecordBinding
import com.tools.app.databinding.LayoutPicTransRecordItemBinding
import com.tools.app.databinding.LayoutPicTransRecordTagItemBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.Logger
import kotlinx.coroutines.launch
import listitem.BaseItem
import com.tools.app.dialog.MessageDialog

class PicTranslationRecord : BaseActivity() {

    companion object {

        fun start(context: Context) {

            val intent = Intent(context, PicTranslationRecord::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity, such as an application context.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun showBackButton(): Boolean {
        return true
    }

    private val binding by lazy {
        ActivityPicTranslationRecordBinding.inflate(layoutInflater)
    }


    private val adapter = PicTranslationAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupRecycler()
    }

    private fun clearRecords(view: View) {
        // Only deletes rows and leaves the adapter alone, so the visible list stays until
        // observeAll emits again.
        AppDatabase.getInstance().picTranslationDao().clear()
    }

    private fun setupRecycler() = with(binding) {

        val layoutManager = GridLayoutManager(this@PicTranslationRecord, 3)
        // Date tags take the full row, records share it three per row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The 1 here must match the adapter's private TYPE_TAG, because the lookup
                // compares raw view-type values.
                return if (adapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        binding.clear.setOnClickListener {
            showClearDialog(it)
        }

        // The collection is tied to the activity's lifecycleScope, and each emission replaces the
        // adapter contents in full.
        lifecycleScope.launch {
            AppDatabase.getInstance().picTranslationDao().observeAll().collect {
                Logger.d("allRecords => $it")
                adapter.submitRecords(it)

                // itemCount also counts headers, but a header is added only together with a
                // record, so zero items means zero records.
                empty.visibility = if (adapter.itemCount == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                refreshLayout.visibility = if (adapter.itemCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                clear.visibility = if (adapter.itemCount == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    private fun showClearDialog(view: View) {
        val dialog = MessageDialog(this)

        dialog.setMessage(getString(R.string.pic_translation_clear_dialog_tip))

        // The button's view is passed through to clearRecords, which ignores it.
        dialog.setPositiveButton(getString(R.string.ok)) {
            clearRecords(it)
        }

        dialog.show()
    }


    inner class PicTranslationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val TYPE_TAG = 1
        private val TYPE_RECORDER = 2
        private val items = ArrayList<RecordItem>()

        // Inserts a date tag before each run of records sharing the same date
        private fun buildItems(list: List<PicTranslation>) {
            // Rebuilds from scratch on every submission, so the previous headers and records are
            // dropped first.
            items.clear()
            var date = ""
            list.forEach {
                // Only neighbouring records are compared. Dates A, A, B give [A header, record,
                // record, B header, record], but A, B, A gives three headers, so grouping depends
                // on the order of the input list.
                if (date == it.dateTag()) {
                    items.add(RecordItem(data = it))
                } else {
                    date = it.dateTag()
                    items.add(RecordItem(tag = date))
                    items.add(RecordItem(data = it))
                }
            }

            // Rebinds every row, because the flattened list is not diffed against the previous
            // one.
            notifyDataSetChanged()
        }

        fun submitRecords(list: List<PicTranslation>) {
            buildItems(list)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TagHolder) {
                holder.bind(items[position])
            } else if (holder is RecorderHolder) {
                holder.bind(items[position])
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Header items are built with only a tag, so a null data marks a header; every record
            // item carries its PicTranslation.
            if (items[position].data == null) {
                return TYPE_TAG
            }
            return TYPE_RECORDER
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any view type other than TYPE_TAG gets a record holder.
            return if (viewType == TYPE_TAG) {
                TagHolder(LayoutPicTransRecordTagItemBinding.inflate(inflater, parent, false))
            } else {
                RecorderHolder(LayoutPicTransRecordItemBinding.inflate(inflater, parent, false))
            }

        }

        inner class RecordItem(
            tag: String = "",
            data: PicTranslation? = null
        ) : BaseItem<PicTranslation>(tag, data)

        inner class RecorderHolder(
            binding: LayoutPicTransRecordItemBinding,
            block: ((LayoutPicTransRecordItemBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<LayoutPicTransRecordItemBinding>(binding, block) {

            fun bind(item: RecordItem): Unit = with(binding) {
                // A header item passed here leaves the views unchanged.
                val data = item.data ?: return
                UiUtils.loadImage(cover, data.cover())
                // The counter always shows the first image, e.g. a record with 3 images shows
                // "1/3".
                count.text = "1/${data.imageCount()}"

                root.setOnClickListener {
                    // Opens the record by its id first and then posts PIC_TRANSLATION on the bus.
                    PicTranslate.startFromRecord(it.context, data.id)
                    FlowBus.post(EventTags.PIC_TRANSLATION)
                }
            }
        }

        inner class TagHolder(
            binding: LayoutPicTransRecordTagItemBinding,
            block: ((LayoutPicTransRecordTagItemBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<LayoutPicTransRecordTagItemBinding>(binding, block) {

            fun bind(item: RecordItem) = with(binding) {
                // The header shows the dateTag() string that buildItems stored for that group.
                dateTag.text = item.tag
            }
        }
    }
}
