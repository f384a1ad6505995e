/*
 * Lists the same tappable phrase groups as PhraseGroupAdapter, but bound to the
 * ItemPhraseGroup4Binding layout and with one fallback icon for groups that have none, whatever
 * the main style. On each tap the item is looked up by its current adapter position and handed to
 * clickListener, if one was given.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ItemPhraseGroup4Binding
import com.tools.app.db.PhraseGroup

class PhraseGroupAdapter4(
    private val clickListener: ((group: PhraseGroup) -> Unit)? = null
) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroup4Binding>>() {
    private val groups = mutableListOf<PhraseGroup>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroup4Binding> {
        return BaseViewHolderWithBinding(
            ItemPhraseGroup4Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            itemView.setOnClickListener {
                bindingAdapterPosition.takeIf { it >= 0 }?.apply {
                    clickListener?.invoke(groups[this])
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseGroup4Binding>,
        position: Int
    ) {
        groups[position].apply {
            // Kept because icon inside the binding's apply block refers to the image view, not to
            // the group's field.
            val group = this
            holder.binding.apply {
                title.setText(category)
                // Null and empty icon strings both fall back to the favorite_cell drawable.
                if (group.icon.isNullOrEmpty()) {
                    holder.binding.icon.setImageResource(R.drawable.favorite_cell)
                } else {
                    UiUtils.loadImage(icon, group.icon)
                }
            }
        }
    }

    override fun getItemCount(): Int = groups.size

    fun setGroups(list: List<PhraseGroup>) {
        groups.clear()
        groups.addAll(list)
        notifyDataSetChanged()
    }
}
