/*
 * Bottom dialog that moves the given translation records into the folders picked from a list. The
 * folder list comes from a database flow with the default group placed in front. On the first
 * emission the last folder is preselected, and later emissions only refresh the items. Confirming
 * overwrites each record's groupIds with the ids of the selected folders, writes all records in
 * one update and closes the dialog.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.R
import com.tools.app.base.BaseDialog
import com.tools.app.databinding.DialogFavoriteFolderChangeBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.ui.adapter.FavoriteFolderAdapter
import kotlinx.coroutines.flow.collectLatest

class ChangeFavoriteFolderDialog(context: Context, private val translates: List<Translate>) : BaseDialog(context) {
    private val binding = DialogFavoriteFolderChangeBinding.inflate(layoutInflater)
    private val adapter = FavoriteFolderAdapter()
    /**
     * Set on the first flow emission, so later emissions of the folder list refresh the rows
     * without resetting the selection.
     */
    private var initialized = false

    init {
        setContentView(binding.root)

        applyInsets(binding.root)
        binding.cancelText.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.createText.setOnClickListener {
            AddFavoriteFolderDialog(context).show()
        }

        binding.okText.setOnClickListener {
            val selectedItems = adapter.selectedItems
            translates.forEach {
                // Clearing first replaces each record's folder membership instead of merging it,
                // and if nothing is selected the records end up in no folder.
                it.groupIds.clear()
                it.groupIds.addAll(selectedItems.map { item -> item.groupId })
            }

            AppDatabase.getInstance().translateDao().update(*translates.toTypedArray())
            dismiss()
        }

        launchCoroutine {
            AppDatabase.getInstance().phraseGroupDao().allGroups().collectLatest {
                // The default group always comes first, so with no stored folders the list has one
                // element and lastOrNull preselects the default group.
                val list = listOf(PhraseGroup.defaultGroup()) + it
                adapter.setItems(list)

                // Preselect the last folder only on the first emission
                if (!initialized) {
                    initialized = true
                    list.lastOrNull()?.let { item ->
                        adapter.selectItem(item)
                    }
                }
            }
        }

        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setBackgroundDrawable(ColorDrawable())
            setWindowAnimations(R.style.BottomInAndOutStyle)
            attributes.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                // The modified attributes are assigned back to the window so that the full width,
                // wrapped height and bottom gravity take effect.
                window?.attributes = this
            }
        }
    }
}
