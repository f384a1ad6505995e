/*
 * Shows saved picture translations as a three-column grid grouped under date headers, and lets the
 * user clear them all or reopen one. setUp wires the grid and clear button, then collects the
 * database flow; each emission is flattened by RecordAdapter into a list of header and record
 * rows. The adapter's view types drive both row inflation and the grid's span sizes. Tapping a
 * record opens PicTranslateActivity for that record's id and posts an event to close this page.
 */
package com.tools.app.ui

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
import com.cysalio.translate.master.R
import com.tools.app.FlowEvent
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ActivityPicTranslationRecordBinding
import app.ui.binding.ItemPicTransRecordBinding
import app.ui.binding.ItemPicTransRecordTagBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.postEvent
import com.tools.app.utils.Logger
import com.tools.app.dialog.MessageDialog
import listitem.BaseItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.tools.app.common.UiUtils

class PicTranslationRecordActivity : BaseActivity() {

    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only for non-Activity contexts, because Android refuses to
         * start an activity from such a context without a new task.
         */
        fun start(context: Context) {
            val intent = Intent(context, PicTranslationRecordActivity::class.java)
            if(context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val binding: ActivityPicTranslationRecordBinding by lazy {
        ActivityPicTranslationRecordBinding.inflate(layoutInflater)
    }

    /**
     * Created with the activity, so setUp's span lookup and the flow collector both read this same
     * adapter's rows.
     */
    private val adapter = RecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        setUp()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Returns the collector's Job, which lifecycleScope cancels when the activity is destroyed.
     */
    private fun setUp(): Job {
        binding.recyclerView.layoutManager = GridLayoutManager(this@PicTranslationRecordActivity, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Type 1 is the adapter's date header, which spans all 3 columns; record cells
                    // take 1 span, so three records fit per row.
                    return if (adapter.getItemViewType(position) == 1) {
                        3  // 标题占满一行
                    } else {
                        1  // 项占1份
                    }
                }
            }
        }
        binding.recyclerView.adapter = adapter

        binding.clear.setOnClickListener {
            showClearDialog(this@PicTranslationRecordActivity, it)
        }

        // Every emission from observeAll rebuilds the whole list, so records added or cleared
        // elsewhere show up here without a manual reload.
        return lifecycleScope.launch {
            AppDatabase.getInstance().picTranslationDao().observeAll().collect {
                Logger.e("allRecords => $it")
                adapter.submitList(it)
                // Visibility follows the adapter's row count, not the raw list size; both are zero
                // together because every record adds at least one row.
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                binding.refreshLayout.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
                binding.clear.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The dialog only calls clearAllRecords from its positive button, so cancelling keeps the
     * records.
     */
    private fun showClearDialog(activity: PicTranslationRecordActivity, v: View) {
        MessageDialog(activity).run {
            setMessage(activity.getString(R.string.pic_translation_clear_dialog_tip))

            setPositiveButton(activity.getString(R.string.ok)) {
                clearAllRecords(it)
            }

            show()
        }
    }

    /**
     * The grid is not touched here; it empties when observeAll emits the cleared table.
     */
    private fun clearAllRecords(v: View) {
        AppDatabase.getInstance().picTranslationDao().clear()
    }

    inner class RecordAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val TYPE_DATE_TAG = 1
        private val TYPE_ITEM = 2
        private val items = mutableListOf<RecordItem>()

        fun submitList(list: List<PicTranslation>) {
            buildItems(list)
        }

        /**
         * Inserts a header whenever a record's dateTag differs from the previous record's, so the
         * list must already be grouped by date. For example, tags A, A, B give header A, record,
         * record, header B, record; tags A, B, A would give header A twice.
         */
        private fun buildItems(list: List<PicTranslation>) {
            items.clear()

            var lastDateTag = ""
            for (item in list) {
                val dateTag = item.dateTag()
                if (lastDateTag == dateTag) {
                    items.add(RecordItem(translation = item))
                    continue
                }

                items.add(RecordItem(tag = dateTag))
                items.add(RecordItem(translation = item))
                lastDateTag = dateTag
            }

            // The whole list is replaced, so a full refresh is used instead of per-item
            // notifications.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            // Header rows are built with no translation, so a null data marks a header.
            return if (items[position].data == null) TYPE_DATE_TAG else TYPE_ITEM
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == TYPE_DATE_TAG) {
                HeaderViewHolder(
                    ItemPicTransRecordTagBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            } else {
                ImageViewHolder(
                    ItemPicTransRecordBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            if (holder is HeaderViewHolder) {
                holder.bind(items[position])
            } else if (holder is ImageViewHolder) {
                holder.bind(items[position])
            }
        }

        inner class ImageViewHolder(
            binding: ItemPicTransRecordBinding, root: ((ItemPicTransRecordBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<ItemPicTransRecordBinding>(binding, root) {

            /**
             * The early return keeps a header row bound to this holder from drawing an empty cell.
             */
            fun bind(item: RecordItem) {
                val data = item.data
                if (data == null) {
                    return
                }

                UiUtils.loadImage(binding.cover, data.cover())

                // The label always shows the first of the record's images out of the total.
                binding.count.text = "1/${data.imageCount()}"

                binding.root.setOnClickListener {
                    val context = it.context
                    PicTranslateActivity.startWithRecord(context, item.data!!.id)
                    // Posted after the launch so the record page is told to close once
                    // PicTranslateActivity has been started.
                    postEvent(FlowEvent.CLOSE_PIC_TRANSLATE_RECORD_PAGE)
                }
            }
        }

        inner class HeaderViewHolder(
            binding: ItemPicTransRecordTagBinding, root: ((ItemPicTransRecordTagBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<ItemPicTransRecordTagBinding>(binding, root) {

            /**
             * Header rows carry only the date text built in buildItems.
             */
            fun bind(item: RecordItem) {
                binding.dateTag.text = item.tag
            }
        }

        /**
         * Each row holds either a date tag or a translation; the default arguments leave the other
         * part empty.
         */
        inner class RecordItem(tag: String = "", translation: PicTranslation? = null) :
            BaseItem<PicTranslation>(tag, translation)

    }
}
