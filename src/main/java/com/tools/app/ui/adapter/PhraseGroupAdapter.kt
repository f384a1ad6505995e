/*
 * Lists phrase groups as tappable rows showing a title and an icon, and passes the tapped group to
 * the optional clickListener. setGroups rebuilds all rows at once. A group without an icon gets a
 * built-in drawable, which differs when getMainStyle() equals mainStyle6(); any other icon is
 * loaded through UiUtils.loadImage.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ItemPhraseGroupBinding
import com.tools.app.db.PhraseGroup
import com.tools.app.common.getMainStyle
import com.tools.app.common.mainStyle6

class PhraseGroupAdapter(
    private val clickListener: ((group: PhraseGroup) -> Unit)? = null
) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseGroupBinding>>() {
    private val groups = mutableListOf<PhraseGroup>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseGroupBinding> {
        return BaseViewHolderWithBinding(
            ItemPhraseGroupBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        ).apply {
            itemView.setOnClickListener {
                // A negative position means the holder is not bound to an item, so the tap is
                // dropped; a null clickListener also makes taps do nothing.
                bindingAdapterPosition.takeIf { it >= 0 }?.apply {
                    clickListener?.invoke(groups[this])
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseGroupBinding>,
        position: Int
    ) {
        groups[position].apply {
            // Inside holder.binding.apply the bare name icon resolves to the binding's icon view,
            // so this alias is needed to reach the group's own icon field.
            val group = this
            holder.binding.apply {
                title.setText(category)
                if (group.icon.isNullOrEmpty()) {
                    if (getMainStyle() == mainStyle6()) {
                        holder.binding.icon.setImageResource(R.drawable.ic_phrase_favorites)
                    } else {
                        holder.binding.icon.setImageResource(R.drawable.favorite_cell)
                    }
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
