/*
 * Shows saved Translate rows in a RecyclerView, each with source and target text, language names
 * and buttons to speak, copy, delete or open the item. Click listeners are attached once per
 * holder in onCreateViewHolder and read holder.data when clicked, so onBindViewHolder only sets
 * holder.data and the views for a recycled holder to act on its current item. submitList diffs the
 * held list against new data, then replaces it; getItemCount reads that same list.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.base.BaseViewHolderWithBindingData
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.getLanguageName
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.databinding.ItemText2Binding
import com.tools.app.common.speak

class HomeTextAdapter2(
    private val onItemClick: ((Translate) -> Unit)? = null,
) :
    RecyclerView.Adapter<BaseViewHolderWithBindingData<Translate, ItemText2Binding>>() {
    /**
     * Holds the rows shown and is changed only by submitList, so DiffUtil's notifications match
     * what getItemCount reports.
     */
    private val items = mutableListOf<Translate>()

    override fun onBindViewHolder(holder: BaseViewHolderWithBindingData<Translate, ItemText2Binding>, position: Int) {
        val item = items[position]
        // Every listener finds its item through holder.data, so this must be set on each bind;
        // while it is null, clicks do nothing.
        holder.data = item
        val binding = holder.binding
        binding.from.text = item.source
        binding.to.text = item.target
        binding.toSpeak.visibility = if (item.canSpeakTranslation()) View.VISIBLE else View.GONE
        binding.fromLang.text = getLanguageName(item.fromLang)
        binding.toLang.text = getLanguageName(item.toLang)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBindingData<Translate, ItemText2Binding> {
        val binding = ItemText2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBindingData(binding) { holder, itemBinding ->
            itemBinding.toSpeak.setOnClickListener {
                FunReportSdk.getInstance().onEvent("text_dia_play")

                // begin loads and plays the speaking animation from assets; end stops it and
                // restores the static speak_active image.
                holder.data?.let { item ->
                    item.speak(
                        begin = {
                            itemBinding.toSpeak.setImageAssetsFolder("speak/images")
                            itemBinding.toSpeak.setAnimation("speak/data.json")
                            itemBinding.toSpeak.playAnimation()
                        },
                        end = {
                            itemBinding.toSpeak.cancelAnimation()
                            itemBinding.toSpeak.setImageResource(R.drawable.speak_active)
                        },
                    )
                }

            }

            itemBinding.copyDst.setOnClickListener {
                holder.data?.let { item ->
                    copyToClipboard(item.target)
                }
            }

            itemBinding.copySrc.setOnClickListener {
                holder.data?.let { item ->
                    copyToClipboard(item.source)
                }
            }

            // Only the database row is deleted. This adapter's list keeps the item until submitList
            // is called with new data.
            itemBinding.delete.setOnClickListener {
                holder.data?.let { item ->
                    AppDatabase.getInstance().translateDao().delete(item)
                }
            }
            // A whole-row click passes the bound item on; with no onItemClick given, the click is
            // ignored.
            itemBinding.root.setOnClickListener {
                holder.data?.let { item ->
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    fun submitList(data: List<Translate>) {
        // calculateDiff runs synchronously, so the callback reads the old items before they are
        // cleared below. For example, old ids [1, 2, 3] and new ids [2, 3] dispatch one removal at
        // position 0.
        val diff = DiffUtil.calculateDiff(TextDiffCallback(items, data))
        diff.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int = items.size

    class TextDiffCallback(
        private val oldList: List<Translate>,
        private val newList: List<Translate>,
    ) : DiffUtil.Callback() {

        /**
         * Identity is the id alone, so a row whose id stays the same but whose text changed is
         * reported as changed, not removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses Translate's equals and is asked only for pairs that passed areItemsTheSame.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }
    }
}
