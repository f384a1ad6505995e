/*
 * Lists Translate records, showing each one's source and target text with buttons to swap
 * languages and speak the translation, plus a long-press menu for copy, delete and clear.
 * Listeners are attached once when a holder is created. They read holder.data only when fired, and
 * onBindViewHolder sets that field, so a recycled holder acts on the record it currently displays.
 * The row list mData changes only through updateTranslations, which diffs the old and new lists.
 * The menu's delete and clear act on the database alone.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.base.BaseViewHolderWithBindingData
import com.tools.app.common.copyToClipboard
import com.tools.app.common.canSpeakTranslation
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.databinding.ItemTextBinding
import com.tools.app.databinding.PopMenuTextBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.speak

/**
 * changeLangTap receives the bound record when the exchange icon is tapped.
 */
class HomeTextAdapter(
    private val changeLangTap: (Translate) -> Unit
) : RecyclerView.Adapter<BaseViewHolderWithBindingData<Translate, ItemTextBinding>>() {

    private val mData = mutableListOf<Translate>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): BaseViewHolderWithBindingData<Translate, ItemTextBinding> {

        val itemView = ItemTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return BaseViewHolderWithBindingData(itemView) { holder, binding ->
            binding.exchangeIcon.setOnClickListener {
                FunReportSdk.getInstance().onEvent("text_dia_trans")
                // When holder.data is null, the tap only reports the event.
                holder.data?.let(changeLangTap)
            }

            // Tapping either the translated text or its speaker icon reports the same event and
            // speaks the record, showing the Lottie animation between begin and end and then
            // restoring the static icon.
            UiUtils.setOnClickListeners(
                binding.toLangText, binding.toSpeakAnimation
            ) {
                FunReportSdk.getInstance().onEvent("text_dia_play")
                holder.data?.let { data ->
                    data.speak(
                        begin = {
                            binding.toSpeakAnimation.setImageAssetsFolder("speak/images")
                            binding.toSpeakAnimation.setAnimation("speak/data.json")
                            binding.toSpeakAnimation.playAnimation()
                        },
                        end = {
                            binding.toSpeakAnimation.cancelAnimation()
                            binding.toSpeakAnimation
                                .setImageResource(R.drawable.speak)
                        },
                    )
                }
            }

            UiUtils.setLongClickListener(binding.root, binding.toLangText) {
                FunReportSdk.getInstance().onEvent("text_dia_press")

                // Left null until the window is built below, because the menu listeners are
                // created first and dismiss the window through this variable.
                var popWindow: PopupWindow? = null

                val popView = PopMenuTextBinding.inflate(
                    LayoutInflater.from(it.context)
                )

                popView.copySource.setOnClickListener {
                    popWindow?.dismiss()
                    holder.data?.let { data -> copyToClipboard(data.source) }
                }
                popView.copyTarget.setOnClickListener {
                    popWindow?.dismiss()
                    holder.data?.let { data -> copyToClipboard(data.target) }
                }
                // Deletes only the database row; the visible row disappears once
                // updateTranslations is called with a list that lacks it.
                popView.delete.setOnClickListener {
                    popWindow?.dismiss()
                    holder.data?.let { data ->
                        AppDatabase.getInstance().translateDao()
                            .delete(data)
                    }
                }
                popView.clear.setOnClickListener {
                    popWindow?.dismiss()
                    AppDatabase.getInstance().translateDao()
                        .clear()
                }

                popWindow = PopupWindow(
                    popView.root, dpToPx(275), dpToPx(73), true
                )

                popWindow.showAsDropDown(
                    binding.fromText, -dpToPx(25), 0
                )
                // Returning true consumes the long press.
                true
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBindingData<Translate, ItemTextBinding>, position: Int
    ) {
        val item = mData[position]
        holder.data = item
        val binding = holder.binding
        binding.fromText.text = item.source
        binding.toLangText.text = item.target
        // Hides the speaker icon for records that canSpeakTranslation rejects.
        binding.toSpeakAnimation.visibility = if (item.canSpeakTranslation()) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = mData.size

    /**
     * The diff is computed against the current mData and dispatched before mData is refilled with
     * the new items.
     */
    fun updateTranslations(data: List<Translate>) {
        val diffResult = DiffUtil.calculateDiff(TextDiffCallback(mData, data))
        diffResult.dispatchUpdatesTo(this)
        mData.clear()
        mData.addAll(data)
    }

    /**
     * Records with the same id count as the same row, so changed text under one id is reported as
     * a change, not a removal plus an insertion. Contents are compared with Translate's equals,
     * and a mismatch causes a rebind.
     */
    class TextDiffCallback(
        private val oldList: List<Translate>,
        private val newList: List<Translate>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size

        // same contents
        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        // same item
        override fun areItemsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

    }
}
