/*
 * A bottom-sheet dialog that picks favorite folders for a set of Translate7 records. It observes
 * all phrase groups, puts the default group in front of them and hands the list to the adapter on
 * each emission. Save overwrites each record's favoriteGroups with the ids of the selected groups,
 * writes the records through translateDao().update and closes the dialog.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.R
import com.tools.app.base.BaseDialog
import com.tools.app.databinding.DialogFavoriteFolderChangeBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate7
import com.tools.app.ui.adapter.FavoriteFolderAdapter
import com.tools.app.ui.dialog.AddFavoriteFolderDialog
import kotlinx.coroutines.flow.collectLatest

class ChangeFavoriteFolderV7Dialog(context: Context, private val translates: List<Translate7>) : BaseDialog(context) {

    /**
     * Guards the initial selection, so later group emissions do not reselect anything over the
     * user's choice.
     */
    private var selected = false
    private val binding = DialogFavoriteFolderChangeBinding.inflate(layoutInflater)
    private val adapter = FavoriteFolderAdapter()

    init {
        setContentView(binding.root)

        binding.cancelText.setOnClickListener(this::onCancelClick)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.createText.setOnClickListener {
            AddFavoriteFolderDialog(context).show()
        }
        binding.okText.setOnClickListener(this::onSaveClick)

        launch {
            AppDatabase.getInstance().phraseGroupDao().allGroups().collectLatest {
                // With stored groups [A, B], data is [default, A, B] and B gets selected. With no
                // stored groups, the default group is the one selected.
                val data = listOf(PhraseGroup.defaultGroup()) + it
                adapter.setItems(data)
                // 仅首次加载时默认选中最后一个分组
                if (!selected) {
                    selected = true
                    data.lastOrNull()?.let { group -> adapter.selectItem(group) }
                }
            }
        }

        // Full width, content height and pinned to the bottom edge, with a white navigation bar.
        // ColorDrawable() with no color is transparent, so the layout's own background shows.
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            val params: WindowManager.LayoutParams = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            attributes = params
        }
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSaveClick(v: View) {
        val selectedGroups = adapter.getSelectedItems()

        for (item in translates) {
            // The groups are replaced, not merged, so saving with nothing selected leaves every
            // record in no folder.
            item.favoriteGroups.clear()
            item.favoriteGroups.addAll(selectedGroups.map {
                it.groupId
            })
        }

        // All records are written in one update call by spreading the list into the vararg.
        AppDatabase.getInstance().translateDao().update(*translates.toTypedArray())

        dismiss()
    }
}
