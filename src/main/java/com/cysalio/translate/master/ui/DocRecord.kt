/*
 * Shows the saved document translations as a list grouped by date, and lets the user open,
 * download or delete them. Records come from a database flow and go through setRecords into
 * buildItems. That builds one flat list in which a row with null data is a date heading and every
 * other row is a record. The activity's click handlers and the adapter share three pieces of
 * state: isEditing, the selected set and the items list. Handlers that delete rows change these
 * directly and then ask for a full rebind.
 */
package com.cysalio.translate.master.ui

import com.tools.app.common.TranslateConfig
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.EventTags
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.formatTime
import com.tools.app.common.showAdExtra
import com.tools.app.databinding.ActivityDocRecordBinding
import com.tools.app.databinding.ItemRecordDocTranslationBinding
import com.tools.app.databinding.LayoutPicTransRecordTagItemBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listitem.BaseItem
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.checkLogin
import com.tools.app.common.showAd

class DocRecord : BaseActivity() {
    // The binding's static factory is looked up by name and invoked reflectively
    private val binding by lazy {
        // The binding is lazy, so this reflective inflate first runs when onCreate passes
        // binding.root to setContentView.
        ActivityDocRecordBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityDocRecordBinding
    }
    /**
     * The adapter is an inner class, so it can reach the activity for starting screens, showing
     * toasts and reading strings.
     */
    private var adapter = DocRecordAdapter()

    @SuppressLint("NotifyDataSetChanged")
    private fun setup(): Job {
        // Each tap toggles edit mode and starts with an empty selection. Setting isEditing rebinds
        // every row, so the check icons and row click handlers switch along with the button label.
        binding.editButton.setOnClickListener {
            adapter.selected.clear()
            adapter.isEditing = !adapter.isEditing
            binding.editButton.text = getString(if (adapter.isEditing) R.string.cancel else R.string.edit)
            binding.deleteGroup.visibility = if (adapter.isEditing) View.VISIBLE else View.GONE
        }
        // findViewById may return null here, so the listener is attached only if the view exists.
        // It runs the same toggle as the edit button.
        findViewById<View>(R.id.clear)?.setOnClickListener {
            adapter.selected.clear()
            adapter.isEditing = !adapter.isEditing
            binding.editButton.text = getString(if (adapter.isEditing) R.string.cancel else R.string.edit)
            binding.deleteGroup.visibility = if (adapter.isEditing) View.VISIBLE else View.GONE
        }

        binding.deleteSelected.setOnClickListener {
            // toDelete is the same set object as adapter.selected, not a copy. The confirm handler
            // therefore sees whatever the set holds when OK is pressed.
            val toDelete = adapter.selected
            if (toDelete.isEmpty()) return@setOnClickListener
            MessageDialog(this@DocRecord)
                .setMessage(getString(R.string.delete_select_confirm_tip))
                .setPositiveButton(getString(R.string.ok)) {
                    val dao = AppDatabase.getInstance().docTranslationDao()
                    // A row whose data is null is mapped to id 0L.
                    val ids = toDelete.map { it.data?.id ?: 0L }
                    dao.deleteDocsByIds(ids.toList())
                    // Matching rows must be removed before selected is cleared. Clearing first
                    // would empty toDelete, because it is the same set, and nothing would be
                    // removed.
                    adapter.items.removeAll(toDelete)
                    adapter.selected.clear()
                    adapter.notifyDataSetChanged()
                }.show()
        }

        binding.deleteAll.setOnClickListener {
            // Every row is marked selected, tag rows included, so check icons show as ticked while
            // the dialog is open in edit mode.
            adapter.selectAll()
            val dialog = MessageDialog(this@DocRecord)
                .setMessage(getString(R.string.delete_all_confirm_tip))
                .setPositiveButton(getString(R.string.ok)) {
                    AppDatabase.getInstance().docTranslationDao().clearCacheAndDocs(this@DocRecord)
                    adapter.items.clear()
                    adapter.selected.clear()
                    adapter.notifyDataSetChanged()
                }
            // The selection is cleared whenever the dialog closes, whether the user confirmed or
            // cancelled.
            dialog.setOnDismissListener { adapter.clearSelection() }
            dialog.show()
        }
        binding.adView.visibility = android.view.View.GONE
        binding.recycler.layoutManager = LinearLayoutManager(this@DocRecord)
        binding.toolbar.setTitle(R.string.doc_trans_record)
        binding.recycler.adapter = adapter
        // The collector runs as long as lifecycleScope is active, and each emission rebuilds the
        // whole list. onCreate does not keep the returned Job.
        return lifecycleScope.launch {
            AppDatabase.getInstance().docTranslationDao().observeAll().collect {
                Logger.d("allRecords => $it")
                adapter.setRecords(it)
                // itemCount includes heading rows. An empty record list produces no headings, so
                // the empty view shows exactly when there are no records.
                binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
        // The flag is read from the extra that start() writes.
        if (intent.getBooleanExtra(showAdExtra(), false)) this.showAd()
    }

    companion object {
        /**
         * showAd defaults to false, so callers that leave it out get no ad on open.
         */
        fun start(context: Context, showAd: Boolean = false) {
            val intent = Intent(context, DocRecord::class.java)
            intent.putExtra(showAdExtra(), showAd)
            context.startActivity(intent)
        }
    }

    /**
     * A heading row has tag text and null data, while a record row has data and keeps the default
     * tag.
     */
    class RecordItem(
        tag: String = "",
        data: DocTranslation? = null
    ) : BaseItem<DocTranslation>(tag, data)

    /**
     * Holds the edit mode, the selection and the rows in one place so the activity's handlers and
     * the view holders work on the same state.
     */
    abstract class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var isEditing: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        val selected = mutableSetOf<RecordItem>()
        val items = ArrayList<RecordItem>()

        @SuppressLint("NotifyDataSetChanged")
        fun selectAll() {
            selected.addAll(items)
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearSelection() {
            selected.clear()
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size
    }

    inner class DocRecordAdapter : BaseAdapter() {
        private val tagType = 1
        private val recorderType = 2

        @SuppressLint("NotifyDataSetChanged")
        fun setRecords(list: List<DocTranslation>) {
            buildItems(list)
        }

        override fun getItemViewType(position: Int): Int {
            // The view type depends only on whether data is null: null means a date heading,
            // anything else means a record.
            return if (items[position].data == null) {
                tagType
            } else {
                recorderType
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TagHolder) {
                holder.bind(items[position])
            } else if (holder is RecorderHolder) {
                // This is true when the row closes its date group. For items [tag A, r1, r2, tag
                // B, r3], it is true for r2 and r3 and false for r1. bind receives the negated
                // value.
                val showLine = position == items.size - 1 || items[position + 1].data == null
                holder.bind(items[position], !showLine)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == tagType) {
                TagHolder(LayoutPicTransRecordTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            } else {
                RecorderHolder(ItemRecordDocTranslationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

        // Inserts a tag row before each run of records that share the same date key
        @SuppressLint("NotifyDataSetChanged")
        private fun buildItems(list: List<DocTranslation>) {
            items.clear()
            var dateTag = ""
            list.forEach {
                // Only consecutive records with equal keys share a heading. For keys A, A, B, A
                // the result is: heading A, record, record, heading B, record, heading A, record.
                if (dateTag == it.dateTag()) {
                    items.add(RecordItem(data = it))
                } else {
                    val tag = it.dateTag()
                    items.add(RecordItem(tag = tag, data = null))
                    items.add(RecordItem(data = it))
                    dateTag = tag
                }
            }
            // The whole list is replaced, so a full refresh is issued instead of per-item changes.
            notifyDataSetChanged()
            Logger.d("items size:${items.size}")
        }

        inner class RecorderHolder(
            binding: ItemRecordDocTranslationBinding,
            block: ((ItemRecordDocTranslationBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<ItemRecordDocTranslationBinding>(binding, block) {

            @SuppressLint("SetTextI18n")
            fun bind(item: RecordItem, isLatest: Boolean) {
                // Heading rows carry no data, so binding stops here.
                val docTranslation = item.data ?: return
                binding.title.text = docTranslation.title
                binding.icon.setImageResource(TranslateConfig.getIconForType(docTranslation.format))
                binding.fromTo.text = SpanUtils()
                    .append(getLanguageName(docTranslation.srcLang))
                    .appendSpace(dpToPx(4))
                    .appendImage(R.drawable.exchange_small)
                    .appendSpace(dpToPx(4))
                    .append(getLanguageName(docTranslation.dstLang))
                    .create()
                // Shows the record's formatted creation time.
                binding.size.text = formatTime(docTranslation.createdAt)

                // Outside edit mode, a tap opens the result screen and posts RECORD_CHANGED on the
                // bus. In edit mode this listener is replaced further down.
                binding.root.setOnClickListener {
                    if (isEditing) return@setOnClickListener
                    DocTranslateResult.start(this@DocRecord, docTranslation)
                    FlowBus.post(EventTags.RECORD_CHANGED)
                }
                binding.button.setOnClickListener {
                    if (isEditing) return@setOnClickListener
                    // The download starts only after checkLogin. The download manager saves the
                    // file under the target file name, progress updates are ignored, and the
                    // success toast names both the file and the downloads folder.
                    val fileName = docTranslation.getDstFileFullName()
                    checkLogin {
                        DocumentFileUtils.downloadWithDownloadManager(this@DocRecord, docTranslation.dstUrl, fileName, object : DocumentFileUtils.Companion.DownloadCallback {
                            override fun onProgress(progress: Double) {}
                            override fun onSuccess(path: String) {
                                val tip = getString(R.string.doc_download_success, fileName, DocumentFileUtils.getDownloadsPath())
                                showToast(tip)
                            }
                            override fun onFailure() {
                                showToast(R.string.doc_download_fail)
                            }
                        })
                    }
                }

                if (isEditing) {
                    binding.check.visibility = View.VISIBLE
                    if (selected.contains(item)) {
                        binding.check.setImageResource(R.drawable.check_yes)
                    } else {
                        binding.check.setImageResource(R.drawable.check_no)
                    }
                    // This replaces the open-result listener set above. Each tap toggles
                    // membership in the shared selected set and changes this row's icon directly,
                    // without asking for a rebind.
                    binding.root.setOnClickListener {
                        if (selected.contains(item)) {
                            selected.remove(item)
                            binding.check.setImageResource(R.drawable.check_no)
                        } else {
                            selected.add(item)
                            binding.check.setImageResource(R.drawable.check_yes)
                        }
                    }
                } else {
                    binding.check.visibility = View.GONE
                }
            }
        }

        inner class TagHolder(
            binding: LayoutPicTransRecordTagItemBinding,
            block: ((LayoutPicTransRecordTagItemBinding) -> Unit)? = null
        ) : BaseViewHolderWithBinding<LayoutPicTransRecordTagItemBinding>(binding, block) {
            fun bind(item: RecordItem) {
                // A heading row shows only the date key that buildItems stored as its tag.
                binding.dateTag.text = item.tag
            }
        }

    }

}
