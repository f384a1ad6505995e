/*
 * Lists PhraseGroup folders with their entry count and a check image. Selection state lives in the
 * inherited selectedItems set, which each row toggles on tap and then reports through
 * onSelectionChanged.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemFavoriteFolderBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup

class FavoriteFolderAdapter : BaseAdapter<ItemFavoriteFolderBinding, PhraseGroup>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemFavoriteFolderBinding> {
        val binding = ItemFavoriteFolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemFavoriteFolderBinding>,
        position: Int
    ) {
        val folder = items[position]
        holder.binding.apply {
            name.text = folder.category
            // The count is read from the database on every bind using the folder's groupId, then a
            // Chinese suffix meaning entries is appended.
            count.text =
                AppDatabase.getInstance().translateDao().getPhraseCount(folder.groupId).toString() + "个词条"
            check.setImageResource(
                if (selectedItems.contains(folder)) R.drawable.check_yes
                else R.drawable.check_no
            )
            // The tap toggles membership and swaps only this row's image instead of notifying the
            // adapter, which keeps the set and the image in step without a rebind. The callback
            // receives the live selectedItems set itself.
            root.setOnClickListener {
                if (selectedItems.contains(folder)) {
                    selectedItems.remove(folder)
                    check.setImageResource(R.drawable.check_no)
                } else {
                    selectedItems.add(folder)
                    check.setImageResource(R.drawable.check_yes)
                }
                onSelectionChanged?.invoke(selectedItems)
            }
        }
    }

}
