/*
 * Shows saved translation records from the translate DAO in a paged list with per-row speak, copy,
 * delete and favorite actions, plus a select mode for batch delete and favorite. onCreate sets the
 * content view and calls init, which wires the listeners and runs reloadList at offset 0; each
 * load-more sets lastItemCount to the shown row count and appends the next page. Selection state
 * (isSelectMode, selectedItems) lives in the adapter: the edit and clear buttons toggle it, and
 * binding and row clicks read it. An optional PhraseGroup passed to start becomes the group for
 * single-row favorites.
 */
package com.cysalio.translate.master.ui

import com.tools.app.dialog.MessageDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.*
import com.tools.app.databinding.ActivityRecordBinding
import com.tools.app.databinding.ItemRecordText2Binding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.ui.adapter.BaseAdapter
import com.tools.app.ui.view.FavoriteTipView
import com.xhroi.report.sdk.XHReportSdk
import java.text.SimpleDateFormat
import java.util.Locale

class Record : BaseActivity() {
    companion object {
        /**
         * With a null phraseGroup no extra is put, so mFavoriteGroup resolves to null and
         * single-row favorites get a null group id.
         */
        fun start(context: Context, phraseGroup: PhraseGroup? = null) {
            val intent = Intent(context, Record::class.java)
            if (phraseGroup != null) {
                intent.putExtra(extraKey(), phraseGroup)
            }
            context.startActivity(intent)
        }
    }

    // Offset from which the next page of records is loaded
    private var lastItemCount = 0


    /**
     * Inflated on first access, which is the setContentView call in onCreate; init later reads the
     * same instance.
     */
    private val binding: ActivityRecordBinding by lazy {
        ActivityRecordBinding.inflate(layoutInflater)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    private fun onEditClick(binding: ActivityRecordBinding) {
        // Clearing before toggling means both entering and leaving select mode start with nothing
        // selected; the button label and delete bar then follow the new mode.
        adapter.clearSelection()
        adapter.setSelectMode(!adapter.isSelectMode)
        binding.editButton.text = getString(if (adapter.isSelectMode) R.string.cancel else R.string.edit)
        binding.deleteGroup.visibility =
            if (adapter.isSelectMode) View.VISIBLE else View.GONE
    }

    private fun onClearClick(binding: ActivityRecordBinding) {
        // Empties the selected set directly, then toggles mode exactly as the edit button does.
        adapter.selectedItems.clear()

        adapter.setSelectMode(!adapter.isSelectMode)
        binding.editButton.text = getString(if (adapter.isSelectMode) R.string.cancel else R.string.edit)
        binding.deleteGroup.visibility =
            if (adapter.isSelectMode) View.VISIBLE else View.GONE
    }

    private fun onDeleteClick(view: View) {
        val selected = adapter.selectedItems
        // With nothing selected no dialog is shown.
        if (selected.isEmpty()) {
            return
        }
        (MessageDialog(
            this
        ).setMessage(
            (getString(R.string.delete_select_confirm_tip))
        )).setPositiveButton(
            getString(R.string.ok)
        ) { _: View? ->
            AppDatabase.getInstance().translateDao().deleteByIds(selected.map { it.id }.toList())
            // The rows were already removed from the database by id; removing the same objects
            // from the in-memory list keeps the screen in step without a reload, and a full
            // refresh is used because removed rows can be anywhere in the list.
            adapter.items.removeAll(selected)
            adapter.clearSelection()
            adapter.notifyDataSetChanged()
        }.show()
    }

    private fun onFavoriteSelectedClick() {
        val selected = adapter.selectedItems
        if (selected.isEmpty()) {
            return
        }
        // Uses the one-argument setFavorite and writes all rows in one update; the selection and
        // select mode are left as they are.
        selected.forEach { it.setFavorite(true) }
        AppDatabase.getInstance().translateDao().update(*selected.toTypedArray())
        FavoriteTipView.showBatch(this, selected.toList())
    }

    private fun onDataChanged(it: RefreshLayout) {
        // The offset is the number of rows already shown, so with 20 rows loaded the next
        // loadRecords(20) returns the following page and it is appended.
        lastItemCount = adapter.itemCount
        reloadList()
    }

    private fun reloadList() {
        val dao = AppDatabase.getInstance().translateDao()
        val items = dao.loadRecords(lastItemCount)
        // Ends the load-more spinner on every load, the first one included.
        binding.refreshLayout.finishLoadMore()
        // Offset 0 marks the first load, which replaces the list; any other offset appends.
        if (lastItemCount == 0) {
            adapter.setItems(items)
        } else {
            adapter.addItems(items)
        }
        // The empty view is visible only when no rows are present after the load.
        binding.empty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun init() {
        val binding = this.binding
        addStatusBarHeightPaddingTop(binding.root)
        binding.editButton.setOnClickListener { onEditClick(binding) }
        // Looked up with a nullable lookup, so a layout without this view just gets no listener.
        findViewById<View?>(R.id.clear)?.setOnClickListener { onClearClick(binding) }
        binding.deleteButton.setOnClickListener(this::onDeleteClick)
        binding.favoriteButton.setOnClickListener { onFavoriteSelectedClick() }
        binding.refreshLayout.setOnLoadMoreListener(this::onDataChanged)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.toolbar.setTitle(R.string.text_record)
        binding.recyclerView.adapter = adapter
        reloadList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }


    /**
     * Created with the activity; as an inner class it can read mFavoriteGroup and layoutInflater.
     */
    private var adapter = TextAdapter()

    /**
     * Read once from the start intent; as? yields null when the extra is absent or is not a
     * PhraseGroup.
     */
    private val mFavoriteGroup: PhraseGroup? by lazy {
        intent.getSerializableExtra(extraKey()) as? PhraseGroup
    }

    inner class TextAdapter :
        BaseAdapter<ItemRecordText2Binding, Translate>() {
        private val dateFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())

        private fun onSpeakClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            it: View
        ) {
            XHReportSdk.getInstance().onEvent("text_dia_play")
            // bindingAdapterPosition is negative when the holder no longer maps to an adapter row,
            // for example during removal, so clicks then do nothing.
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val translate = getItem(position)
                // For a Lottie view, the two callbacks passed to speak switch it to the asset
                // animation and back to the static speak drawable; any other view gets no
                // callbacks.
                if (it is LottieAnimationView) {
                    translate.speak(
                        {
                            it.setImageAssetsFolder("speak/images")
                            it.setAnimation("speak/data.json")
                            it.playAnimation()
                        },
                        {
                            it.cancelAnimation()
                            it.setImageResource(R.drawable.speak_active)
                        })
                } else {
                    translate.speak(null, null)
                }
            }
        }

        private fun onCopySourceClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            it: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val text = getItem(position).source
                copyToClipboard(text)
            }
        }

        private fun onCopyTargetClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            it: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val text = getItem(position).target
                copyToClipboard(text)
            }
        }

        private fun onDeleteItemClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            it: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val translate = getItem(position)
                // Removed from the list and animated out first, then deleted from the database on
                // the calling thread.
                items.removeAt(position)
                notifyItemRemoved(position)
                AppDatabase.getInstance().translateDao().delete(translate)
            }
        }

        private fun onFavoriteClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            record: Record,
            it: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val translate = getItem(position)
                // Toggles the current state. The group id comes from the start intent, and the
                // value setFavorite returns is handed to the tip view.
                val favorite = !translate.isFavorite()
                val group = record.mFavoriteGroup
                val selection = translate.setFavorite(favorite, group?.groupId)
                AppDatabase.getInstance().translateDao().update(translate)
                // Only this row's favorite label and icon are updated, without a rebind.
                holder.binding.favorite.setText(if (translate.isFavorite()) R.string.favorite_yes else R.string.favorite)
                holder.binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                    0,
                    0
                )
                // The tip needs an activity, resolved from the row's context; if none is found the
                // tip is skipped.
                val activity =
                    com.tools.app.common.UiUtils.getActivity(holder.binding.root.context)
                if (activity != null) {
                    FavoriteTipView.show2(activity, translate, selection)
                }
            }
        }

        private fun onItemClick(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            record: Record,
            it: View
        ) {
            val position = holder.bindingAdapterPosition
            if (position >= 0) {
                val translate = getItem(position)
                // In select mode a click toggles membership and swaps the check icon in place;
                // outside it, the record opens in the Translate screen of this package, not the
                // database entity of the same name.
                if (isSelectMode) {
                    if (selectedItems.contains(translate)) {
                        selectedItems.remove(translate)
                        holder.binding.check.setImageResource(R.drawable.check_no)
                    } else {
                        selectedItems.add(translate)
                        holder.binding.check.setImageResource(R.drawable.check_yes)
                    }
                } else {
                    com.cysalio.translate.master.ui.Translate.launchWithTranslation(record, translate)
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolderWithBinding<ItemRecordText2Binding>,
            position: Int
        ) {
            val translate = items[position]
            val binding = holder.binding
            binding.time.text = dateFormat.format(translate.createTime)
            // A date header shows on the first row and wherever the day differs from the row
            // above; rows from day A, A, B show the date on rows 1 and 3 only.
            if (position > 0) {
                val last = items[position - 1]
                binding.time.visibility =
                    if (!com.tools.app.utils.DateUtils.isSameDay(
                            translate.createTime,
                            last.createTime
                        )
                    ) View.VISIBLE else View.GONE
            } else {
                binding.time.visibility = View.VISIBLE
            }
            binding.from.text = translate.source
            binding.to.text = translate.target

            // The speak button is hidden when canSpeakTranslation returns false.
            binding.toSpeak.visibility = if (translate.canSpeakTranslation()) View.VISIBLE else View.GONE
            binding.fromLang.text = getLanguageName(translate.fromLang)
            binding.toLang.text = getLanguageName(translate.toLang)
            binding.favorite.setText(if (translate.isFavorite()) R.string.favorite_yes else R.string.favorite)
            binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no,
                0,
                0
            )
            // The check icon is reset on every bind so recycled rows never carry another row's
            // selection state.
            if (isSelectMode) {
                binding.check.visibility = View.VISIBLE
                if (selectedItems.contains(translate)) {
                    binding.check.setImageResource(R.drawable.check_yes)
                } else {
                    binding.check.setImageResource(R.drawable.check_no)
                }
            } else {
                binding.check.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolderWithBinding<ItemRecordText2Binding> {
            val holder = BaseViewHolderWithBinding(
                ItemRecordText2Binding.inflate(layoutInflater, parent, false)
            )
            // Listeners are attached once per holder and look up the position at click time, so
            // they stay correct after recycling; the activity is captured to pass into the
            // favorite and item handlers.
            val record = this@Record
            holder.binding.toSpeak.setOnClickListener { onSpeakClick(holder, it) }
            holder.binding.copyDst.setOnClickListener { onCopyTargetClick(holder, it) }
            holder.binding.copySrc.setOnClickListener { onCopySourceClick(holder, it) }
            holder.binding.delete.setOnClickListener { onDeleteItemClick(holder, it) }
            holder.binding.favorite.setOnClickListener { onFavoriteClick(holder, record, it) }
            holder.binding.root.setOnClickListener { onItemClick(holder, record, it) }
            return holder
        }
    }
}
