/*
 * Sets up each TextAdapter row holder: a tap opens the bound record in TranslateActivity, and a
 * long press opens a small popup with copy and delete. It is passed as the setup callback, and
 * every handler reads holder.data when it fires, so actions follow the item bound at that moment.
 * Delete removes the row from the adapter's list, notifies the adapter and deletes the record from
 * the DAO.
 */
package com.tools.app.ui

import com.tools.app.db.AppDatabase
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.tools.app.base.BaseViewHolderWithBindingData
import com.tools.app.common.copyToClipboard
import com.tools.app.db.Translate
import com.tools.app.databinding.ItemTextBinding
import app.ui.binding.PopMenuBinding
import com.tools.app.common.dpToPx

class TranslateItemBinder(
    private val activity: RecordActivity,
    private val adapter: RecordActivity.TextAdapter
) : (BaseViewHolderWithBindingData<Translate, ItemTextBinding>, ItemTextBinding) -> Unit {

    companion object {
        private fun showPopupMenu(
            activity: RecordActivity,
            binding: ItemTextBinding,
            holder: BaseViewHolderWithBindingData<Translate, ItemTextBinding>,
            adapter: RecordActivity.TextAdapter,
            view: View
        ): Boolean {
            // Declared before the listeners so they can dismiss the popup; it is assigned after
            // they are set.
            var pw: PopupWindow? = null
            val popBinding = PopMenuBinding.inflate(LayoutInflater.from(activity))
            popBinding.copy.setOnClickListener {
                pw?.dismiss()
                holder.data?.let { data ->
                    copyToClipboard(data.target)
                }
            }
            popBinding.deleteText.setOnClickListener {
                pw?.dismiss()
                holder.data?.let { data ->
                    val position = holder.bindingAdapterPosition
                    // bindingAdapterPosition is -1 when the holder has no current position, in
                    // which case nothing is deleted.
                    if (position > -1) {
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        AppDatabase.getInstance().translateDao().delete(data)
                    }
                }
            }
            pw = PopupWindow(
                popBinding.root,
                dpToPx(125),
                dpToPx(46),
                true
            )
            // The offsets move the 46dp popup up by the anchor's height plus its own height, so
            // its bottom sits at the anchor's top, 68dp in from its left.
            pw.showAsDropDown(binding.toLangText, dpToPx(68),
                -binding.toLangText.height - dpToPx(46)
            )
            // Returning true consumes the long press, so no click follows it.
            return true
        }

        private fun openTranslate(
            holder: BaseViewHolderWithBindingData<Translate, ItemTextBinding>,
            activity: RecordActivity,
            view: View
        ) {
            holder.data?.let { data ->
                TranslateActivity.startWithData(activity, data)
            }
        }
    }

    override fun invoke(
        holder: BaseViewHolderWithBindingData<Translate, ItemTextBinding>,
        binding: ItemTextBinding
    ) {
        binding.root.setOnClickListener {
            openTranslate(holder, activity, it)
        }
        binding.root.setOnLongClickListener {
            showPopupMenu(
                activity,
                binding,
                holder,
                adapter,
                it
            )
        }
    }

}
