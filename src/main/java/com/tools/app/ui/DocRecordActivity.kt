/*
 * Shows stored document translations as a list grouped under date headers, with a select mode for
 * deleting some or all of them. The activity collects the DAO's observeAll flow. Each emitted list
 * goes through RecordsCollector into DocRecordAdapter, which rebuilds a flat list of header items
 * (no data) and record items, then shows or hides the empty view. The edit action flips the
 * adapter's select mode. Every bound record row reads that mode to show its checkbox and to switch
 * its click between opening the result screen and toggling the shared selectedItems set. Both
 * delete actions ask for confirmation in a dialog before changing the database and the adapter's
 * lists.
 */
package com.tools.app.ui

import java.io.File
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.R
import com.tools.app.FlowEvent
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.TranslateConfig
import com.tools.app.common.dpToPx
import com.tools.app.common.ensureStoragePermission
import com.tools.app.common.formatFileSize
import com.tools.app.common.getLanguageName
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.databinding.ActivityRecordBinding
import app.ui.binding.ItemPicTransRecordTagBinding
import com.tools.app.databinding.ItemRecordDocTranslationBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listitem.BaseItem
import com.tools.app.common.DocumentFileUtils

class DocRecordActivity : BaseActivity() {

    private val binding by lazy { ActivityRecordBinding.inflate(layoutInflater) }

    /**
     * DocRecordAdapter is an inner class, so its rows can reach this activity to start screens,
     * check permissions and build download listeners.
     */
    private var adapter = DocRecordAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun initViews() {
        binding.apply {
            topBar.setRightTextClick { onEditClicked(this, it) }
            deleteSelect.setOnClickListener { onDeleteSelectedClicked(it) }
            deleteAll.setOnClickListener { onDeleteAllClicked(it) }
            refreshLayout.setEnableRefresh(false)
            recyclerView.setLayoutManager(LinearLayoutManager(this@DocRecordActivity))
            topBar.setTitle(R.string.doc_trans_record)
            recyclerView.adapter = adapter
        }

        // Collection runs in lifecycleScope, so it stops when the activity is destroyed; each
        // emission rebuilds every row from the full list.
        lifecycleScope.launch {
            AppDatabase.getInstance().docTranslationDao().observeAll().collect(RecordsCollector(this@DocRecordActivity, binding))
        }
    }

    private class RecordsCollector(private val activity: DocRecordActivity, private val binding: ActivityRecordBinding): FlowCollector<List<DocTranslation>> {
        override suspend fun emit(value: List<DocTranslation>) {
            Logger.e("allRecords => $value")
            activity.adapter.setRecords(value)
            // itemCount includes header rows, but headers are only added together with a record,
            // so zero means there are no records.
            binding.empty.visibility = if (activity.adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    private fun onEditClicked(binding: ActivityRecordBinding, view: View) {
        // The selection is emptied on every toggle, so entering or leaving select mode always
        // starts with nothing checked.
        adapter.selectedItems.clear()
        adapter.setSelectMode(!adapter.isSelectMode)
        binding.topBar.setRightText(
            if (adapter.isSelectMode) getString(R.string.cancel) else getString(R.string.edit)
        )
        binding.deleteGroup.visibility = if (adapter.isSelectMode) View.VISIBLE else View.GONE
    }

    private fun onDeleteSelectedClicked(view: View) {
        // This is the adapter's own selectedItems set, not a snapshot; the dialog callback must
        // use it before clearing selectedItems.
        val itemsToDelete = adapter.selectedItems
        if (itemsToDelete.isEmpty()) return

        MessageDialog(this@DocRecordActivity).setMessage(getString(R.string.delete_select_confirm_tip))
            .setPositiveButton(getString(R.string.ok)) {
                AppDatabase.getInstance().docTranslationDao().deleteDocsByIds(itemsToDelete.map { it.data?.id ?: 0L })
                // Rows are removed from the adapter at once instead of waiting for the observed
                // flow to emit again.
                adapter.items.removeAll(itemsToDelete)
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
            }.show()
    }

    private fun onDeleteAllClicked(view: View) {
        // selectAll marks every row, headers included, so all checkboxes show as checked while the
        // dialog is open; the dismiss listener clears the selection whether the user confirms or
        // cancels.
        adapter.selectAll()
        MessageDialog(this@DocRecordActivity).setMessage(getString(R.string.delete_all_confirm_tip))
            .setPositiveButton(getString(R.string.ok)) {
                AppDatabase.getInstance().docTranslationDao().clearCacheAndDocs(this@DocRecordActivity)
                adapter.items.clear()
                adapter.selectedItems.clear()
                adapter.notifyDataSetChanged()
            }.apply { setOnDismissListener {
                adapter.clearSelection() }
            }
            .show()
    }

    /**
     * An item with a tag and no translation is a date header; an item with a translation is a
     * record row, and getItemViewType tells them apart by data being null.
     */
    class DocRecordItem(tag: String = "", translation: DocTranslation? = null) : BaseItem<DocTranslation>(tag, translation)

    /**
     * Holds the flat row list and the selection state that both the rows and the activity change;
     * each mutator calls notifyDataSetChanged so bound rows redraw their checkbox state.
     */
    abstract class SelectableAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<DocRecordItem>()
        val selectedItems = mutableSetOf<DocRecordItem>()
        private var selectMode = false
        val isSelectMode
            get() = selectMode

        fun selectAll() {
            selectedItems.addAll(items)
            notifyDataSetChanged()
        }

        fun setSelectMode(select: Boolean) {
            selectMode = select
            notifyDataSetChanged()
        }

        fun clearSelection() {
            selectedItems.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size
    }

    inner class DocRecordAdapter : SelectableAdapter() {
        private val typeDate = 1
        private val typeRecord = 2

        /**
         * A header is inserted only when the date tag differs from the previous record's. For tags
         * A, A, B the result is [header A, r1, r2, header B, r3], five rows. Records with the same
         * tag therefore share one header only if they arrive next to each other.
         */
        private fun buildItems(list: List<DocTranslation>) {
            items.clear()
            var lastDateTag = ""
            for (item in list) {
                val tag = item.dateTag()
                if (lastDateTag == tag) {
                    items.add(DocRecordItem(translation = item))
                } else {
                    lastDateTag = tag
                    items.add(DocRecordItem(tag))
                    items.add(DocRecordItem(translation = item))
                }
            }
            notifyDataSetChanged()
            Logger.e("items size:${items.size}")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == typeDate) DateHolder(
            ItemPicTransRecordTagBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) else RecorderHolder(
            ItemRecordDocTranslationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

        override fun getItemViewType(position: Int): Int {
            return if (items[position].data == null) typeDate else typeRecord
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is DateHolder) {
                holder.bindTag(items[position])
            } else if (holder is RecorderHolder) {
                // True only when the next row is another record. In [A, r1, r2, B, r3], r1 is
                // true, and r2 and r3 are false because a header or the end follows.
                val hasNextInGroup =
                    position != items.size - 1 && items[position + 1].data != null
                holder.bind(items[position], hasNextInGroup)
            }
        }

        fun setRecords(list: List<DocTranslation>) {
            buildItems(list)
        }

        inner class DateHolder(
            binding: ItemPicTransRecordTagBinding, cb: ((ItemPicTransRecordTagBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<ItemPicTransRecordTagBinding>(
            binding, cb
        ) {
            fun bindTag(item: DocRecordItem) {
                binding.dateTag.text = item.tag
            }
        }

        inner class RecorderHolder(
            binding: ItemRecordDocTranslationBinding, cb: ((ItemRecordDocTranslationBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<ItemRecordDocTranslationBinding>(binding, cb) {
            fun bind(item: DocRecordItem, hasNextInGroup: Boolean) {
                // Only record items reach this holder; the early return covers an item whose data
                // is null.
                val translation = item.data ?: return
                binding.apply {
                    title.text = translation.title
                    icon.setImageResource(TranslateConfig.getIconForType(translation.format))

                    fromTo.text = SpanUtils().append(getLanguageName(translation.srcLang))
                        .appendSpace(dpToPx(4))
                        .appendImage(R.drawable.exchange_small)
                        .appendSpace(dpToPx(4))
                        .append(getLanguageName(translation.dstLang)).create()
                    size.text = formatFileSize(translation.size)

                    // In select mode this listener is replaced further down, so that assignment
                    // has to come after this one.
                    root.setOnClickListener {
                        if(!this@DocRecordAdapter.isSelectMode) {
                            DocTranslateResultActivity.start(this@DocRecordActivity, item.data)
                            FlowBus.post(FlowEvent.DOCUMENT_TRANS_UPDATED)
                        }
                    }
                    button.setOnClickListener {
                        if (!this@DocRecordAdapter.isSelectMode) {
                            val downloadPath = item.data.downloadFilePath()
                            // The target path is computed first and passed both as the destination
                            // file and to DownloadListener, which shows it in the success message.
                            ensureStoragePermission(this@DocRecordActivity) {
                                item.data.run {
                                    DocumentFileUtils.downloadFile(
                                        dstUrl,
                                        File(downloadPath),
                                        DownloadListener(this@DocRecordActivity, downloadPath)
                                    )
                                }
                            }
                        }
                    }

                    // Holders are recycled, so checkbox visibility and image are set on every bind
                    // in both modes.
                    if (this@DocRecordAdapter.isSelectMode) {
                        check.visibility = View.VISIBLE
                        if (this@DocRecordAdapter.selectedItems.contains(item)) {
                            check.setImageResource(R.drawable.check_yes)
                        } else {
                            check.setImageResource(R.drawable.check_no)
                        }
                        // A toggle updates only this row's image and the shared set, without
                        // notifying the adapter.
                        root.setOnClickListener {
                            if (this@DocRecordAdapter.selectedItems.contains(item)) {
                                this@DocRecordAdapter.selectedItems.remove(item)
                                check.setImageResource(R.drawable.check_no)
                            } else {
                                this@DocRecordAdapter.selectedItems.add(item)
                                check.setImageResource(R.drawable.check_yes)
                            }
                        }
                    } else {
                        check.visibility = View.GONE
                    }

                }

            }
        }
    }

    companion object {
        fun start(context: Context) {
            Intent(context, DocRecordActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
