/*
 * Shows phrase groups in a RecyclerView, each row with the group's category as its title and an
 * icon. setGroups replaces the whole backing list and redraws every row, and onBindViewHolder
 * reads that list by position to pick the icon. The click listener is set up once per holder in
 * onCreateViewHolder; it finds the current group through the same list and passes it to the
 * optional callback.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ItemPhraseGroupV7Binding
import com.tools.app.db.PhraseGroup

class PhraseGroupAdapter7(
    private val itemClickListener: ((PhraseGroup) -> Unit)? = null
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroupV7Binding>>() {
    private val groups = mutableListOf<PhraseGroup>()

    /**
     * Seven local icons, indexed directly by row position 0 to 6.
     */
    private val phraseIcons = arrayOf(
        R.drawable.ic_phrase_0,
        R.drawable.ic_phrase_1,
        R.drawable.ic_phrase_2,
        R.drawable.ic_phrase_3,
        R.drawable.ic_phrase_4,
        R.drawable.ic_phrase_5,
        R.drawable.ic_phrase_6
    )

    fun setGroups(list: List<PhraseGroup>) {
        groups.clear()
        groups.addAll(list)
        // The whole list is swapped, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = groups.size

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseGroupV7Binding>,
        position: Int
    ) {
        val group = groups[position]
        val binding = holder.binding
        binding.title.text = group.category

        // 优先显示本地图标
        val iconRes = when (group.icon) {
            // Null and empty icon strings both fall back to the favorites drawable, whatever the
            // position.
            null -> R.drawable.ic_phrase_favorites
            "" -> R.drawable.ic_phrase_favorites
            else -> {
                // A group with a non-empty icon gets the local icon for its row when the row is
                // among the first seven. For example, position 3 uses ic_phrase_3, while position
                // 7 yields null and the icon string is loaded instead.
                if (position <= 6) {
                    phraseIcons[position]
                } else {
                    null // 超出7组，走URL加载
                }
            }
        }

        if (iconRes != null) {
            binding.icon.setImageResource(iconRes)
        } else {
            UiUtils.loadImage(binding.icon, group.icon)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroupV7Binding> {
        val holder = BaseViewHolderWithBinding(
            ItemPhraseGroupV7Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is negative when the holder is no longer bound, so such
            // clicks are ignored instead of indexing the list.
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) itemClickListener?.invoke(groups[pos])
        }
        return holder
    }
}
