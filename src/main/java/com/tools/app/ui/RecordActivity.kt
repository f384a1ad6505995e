/*
 * Shows saved text translation records in a list with paging, multi-select delete, delete-all,
 * copy, speak and per-row delete. Only the "TEXT" type gets an adapter: setupViews installs
 * TextAdapter2 and then calls refreshList, which reads a page from the translate DAO and either
 * replaces or appends the adapter's items. SelectableAdapter holds the list and the selected set,
 * which the activity's edit, delete and delete-all handlers change directly before asking for a
 * redraw. Each row binds its date, texts and languages, and checks select mode on every bind to
 * decide what a tap does.
 */
package com.tools.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolder
import com.tools.app.base.BaseViewHolderWithBindingData
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.getLanguageName
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.utils.DateUtils
import com.tools.app.common.copyToClipboard
import com.tools.app.databinding.ActivityRecordBinding
import app.ui.binding.ItemRecordTextBinding
import com.tools.app.databinding.ItemTextBinding
import com.tools.app.dialog.MessageDialog
import java.text.SimpleDateFormat
import java.util.Locale
import com.tools.app.common.speak

class RecordActivity : BaseActivity() {

    /**
     * Read lazily from the extra set by start(); when the extra is missing the screen falls back
     * to "TEXT".
     */
    private val type by lazy {
        intent.getStringExtra("type") ?: "TEXT"
    }
    /**
     * Stays null for any type other than "TEXT", so every adapter?. call below does nothing for
     * those types.
     */
    private var adapter: SelectableAdapter<*, *>? = null
    // Number of records already loaded, used as the offset of the next page
    private var itemCount = 0

    /**
     * The cast to TextAdapter2 needs setupViews to have assigned the adapter first, which it does
     * before its own call here.
     */
    private fun refreshList() {
        if (type == "TEXT") {
            val textRecords = AppDatabase.getInstance().translateDao().loadRecords(itemCount)
            binding.refreshLayout.finishRefresh()
            // An offset of 0 means a fresh load, so the page replaces the list; any later page is
            // appended after the rows already shown.
            if (itemCount == 0) {
                (adapter as TextAdapter2).setItems(textRecords.toMutableList())
            } else {
                (adapter as TextAdapter2).appendItems(textRecords)
            }
        }
        // With no adapter, null == 0 is false, so the empty view stays hidden rather than shown.
        binding.empty.visibility =
            if (adapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun setupViews() {
        addStatusBarHeightPaddingTop(binding.root)
        binding.docTranslateWarning.visibility = View.GONE

        binding.topBar.setRightTextClick {
            // Leaving or entering select mode drops any earlier selection; setSelectMode then
            // redraws every row so the check icons appear or vanish.
            adapter?.selectedItems?.clear()
            adapter?.setSelectMode((adapter?.isSelectMode() != true))
            binding.topBar.setRightText(
                if (adapter?.isSelectMode() == true) {
                    getString(R.string.cancel)
                } else {
                    getString(R.string.edit)
                }
            )
            binding.deleteGroup.visibility =
                if (adapter?.isSelectMode() == true) View.VISIBLE else View.GONE
        }
        binding.deleteSelect.setOnClickListener {
            // This is the adapter's own set, not a copy, so the list removal below must run before
            // the set is cleared or nothing would be removed.
            val selectedItems = adapter?.selectedItems ?: emptySet<Any>()
            // With nothing selected, no confirmation dialog is shown.
            if (selectedItems.isEmpty()) {
                return@setOnClickListener
            }
            val dialog = MessageDialog(this)
                .setMessage(getString(R.string.delete_select_confirm_tip))
                .setPositiveButton(getString(R.string.ok)) {
                    if (adapter is TextAdapter2) {
                        val translateDao = AppDatabase.getInstance().translateDao()
                        // Rows are removed from storage by id, then from the in-memory list by
                        // object equality against the same selected set.
                        translateDao.deleteByIds(selectedItems.map { (it as Translate).id })
                        adapter?.items?.removeAll(selectedItems)
                        adapter?.selectedItems?.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            dialog.show()
        }
        binding.deleteAll.setOnClickListener {
            // Marks every row as selected so that, while in select mode, all rows show as checked
            // while the dialog is open.
            adapter?.selectAll()
            val dialog = MessageDialog(this)
                .setMessage(getString(R.string.delete_all_confirm_tip))
                .setPositiveButton(getString(R.string.ok)) {
                    if (adapter is TextAdapter2) {
                        val translateDao = AppDatabase.getInstance().translateDao()
                        // Clears the whole table, not just the rows loaded so far.
                        translateDao.clear()
                        adapter?.items?.clear()
                        adapter?.selectedItems?.clear()
                        adapter?.notifyDataSetChanged()
                    }
                }
            // Runs when the dialog closes for any reason, so a cancelled delete-all does not leave
            // every row selected.
            dialog.setOnDismissListener {
                adapter?.clearSelection()
            }
            dialog.show()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh loads the next page: with 20 rows shown, the query starts at 20 and
            // the results are appended; with none shown, it reloads from 0.
            itemCount = adapter?.itemCount ?: 0
            refreshList()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        if (type == "TEXT") {
            binding.topBar.setTitle(R.string.text_record)
            adapter = TextAdapter2()
            binding.recyclerView.adapter = adapter
        }
        refreshList()
    }

    /**
     * Lazy, so the first use in onCreate inflates it even though it is declared after setupViews.
     */
    private val binding by lazy {
        ActivityRecordBinding.inflate(layoutInflater)
    }

    override fun isFullScreen(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    /**
     * Generic list holder for the record screens; selection is a set of item objects, so contains
     * and remove depend on the item type's equality.
     */
    abstract class SelectableAdapter<T, H : BaseViewHolder> :
        RecyclerView.Adapter<H>() {
        val items: MutableList<T> = mutableListOf()
        val selectedItems: MutableSet<T> = mutableSetOf()
        private var selectMode = false
        /**
         * Notifies only the inserted range, so existing rows are not rebound; for example, 10 old
         * items plus 5 new ones report an insert at 10 with a count of 5.
         */
        fun appendItems(list: List<T>) {
            val oldSize = items.size
            items.addAll(list)
            notifyItemRangeInserted(oldSize, list.size)
        }
        fun selectAll() {
            selectedItems.addAll(items)
            notifyDataSetChanged()
        }
        fun setItems(value: MutableList<T>) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }
        fun setSelectMode(value: Boolean) {
            selectMode = value
            notifyDataSetChanged()
        }
        fun clearSelection() {
            selectedItems.clear()
            notifyDataSetChanged()
        }
        fun isSelectMode(): Boolean = selectMode
        override fun getItemCount(): Int = items.size
    }

    /**
     * Row adapter for the plain text layout; TranslateItemBinder sets up each new holder's click
     * and long-click handlers.
     */
    inner class TextAdapter : SelectableAdapter<Translate, BaseViewHolderWithBindingData<Translate, ItemTextBinding>>() {

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBindingData<Translate, ItemTextBinding>,
            position: Int
        ) {
            holder.data = items[position]
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBindingData<Translate, ItemTextBinding> {
            val binding = ItemTextBinding.inflate(
                LayoutInflater.from(this@RecordActivity),
                parent,
                false
            )
            return BaseViewHolderWithBindingData(binding, TranslateItemBinder(this@RecordActivity, this))
        }
    }

    inner class TextAdapter2 : SelectableAdapter<Translate, BaseViewHolderWithBindingData<Translate, ItemRecordTextBinding>>() {
        /**
         * Day-level format used for the date header above each group of rows.
         */
        private val sdf = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBindingData<Translate, ItemRecordTextBinding>,
            position: Int
        ) {
            val data = items[position]
            holder.data = data
            val binding = holder.binding
            binding.time.text = sdf.format(data.createTime)
            // The date shows only on the first row of each day: with rows 0 and 1 on the same day,
            // row 0 shows it and row 1 hides it.
            if (position > 0) {
                val prev = items[position - 1]
                binding.time.visibility = if (DateUtils.isSameDay(data.createTime, prev.createTime)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                binding.time.visibility = View.VISIBLE
            }
            binding.from.text = data.source
            binding.to.text = data.target
            binding.toSpeak.visibility = if (data.canSpeakTranslation()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.fromLang.text = getLanguageName(data.fromLang)
            binding.toLang.text = getLanguageName(data.toLang)

            // This root listener is set on every bind, so it replaces any root click listener set
            // earlier for the holder.
            if (isSelectMode()) {
                binding.check.visibility = View.VISIBLE
                if (selectedItems.contains(data)) {
                    binding.check.setImageResource(R.drawable.check_yes)
                } else {
                    binding.check.setImageResource(R.drawable.check_no)
                }
                // Toggles membership and swaps the icon in place without notifying the adapter;
                // data is the item bound at this moment.
                binding.root.setOnClickListener {
                    if (selectedItems.contains(data)) {
                        selectedItems.remove(data)
                        binding.check.setImageResource(R.drawable.check_no)
                    } else {
                        selectedItems.add(data)
                        binding.check.setImageResource(R.drawable.check_yes)
                    }
                }
            } else {
                binding.check.visibility = View.GONE
                binding.root.setOnClickListener {
                    TranslateActivity.startWithData(this@RecordActivity, data)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBindingData<Translate, ItemRecordTextBinding> {
            val binding = ItemRecordTextBinding.inflate(
                LayoutInflater.from(this@RecordActivity),
                parent,
                false
            )
            // The setup lambda reads vh.data when clicked, so each button acts on whatever item
            // the holder is bound to at that time.
            return BaseViewHolderWithBindingData(binding) { vh, b ->
                b.root.setOnClickListener {
                    vh.data?.let { data ->
                        TranslateActivity.startWithData(this@RecordActivity, data)
                    }
                }
                b.copyDst.setOnClickListener {
                    vh.data?.let { data ->
                        copyToClipboard(data.target)
                    }
                }
                b.copySrc.setOnClickListener {
                    vh.data?.let { data ->
                        copyToClipboard(data.source)
                    }
                }
                b.delete.setOnClickListener {
                    vh.data?.let { data ->
                        val position = vh.adapterPosition
                        if (position > -1) {
                            items.removeAt(position)
                            // Notifies through the activity's adapter field, which is this adapter
                            // when the type is "TEXT"; the row is removed from the list before the
                            // DAO delete.
                            this@RecordActivity.adapter?.notifyItemRemoved(position)
                            val translateDao = AppDatabase.getInstance().translateDao()
                            translateDao.delete(data)
                        }
                    }
                }
                b.toSpeak.setOnClickListener {
                    vh.data?.let { data ->
                        data.speak({
                            b.toSpeak.setImageAssetsFolder("speak/images")
                            b.toSpeak.setAnimation("speak/data.json")
                            b.toSpeak.playAnimation()
                        }, {
                            b.toSpeak.cancelAnimation()
                            b.toSpeak.setImageResource(R.drawable.speak_active)
                        })
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Puts the type extra that the lazy type property reads; pass "TEXT" to get the text
         * record list.
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, RecordActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
