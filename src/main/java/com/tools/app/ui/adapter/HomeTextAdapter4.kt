/*
 * ListAdapter for Translate entries that shows source and translation text and is diffed with
 * DiffCallback. Click listeners are attached once per view holder in onCreateViewHolder. When
 * tapped, they look up the current item through bindingAdapterPosition, so a recycled holder acts
 * on the row it now shows. Taps open a text dialog, speak the translation after logging an event,
 * or pass the item to itemTapListener.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.speak
import com.tools.app.databinding.ItemText4Binding
import com.tools.app.db.Translate
import com.tools.app.ui.dialog.TextDialog
import com.xhroi.report.sdk.XHReportSdk

class HomeTextAdapter4(
    private val itemTapListener: ((Translate) -> Unit)? = null
) :
    ListAdapter<Translate, BaseViewHolderWithBinding<ItemText4Binding>>(DiffCallback()) {

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemText4Binding>, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            from.text = item.source
            to.text = item.target
            // The speak button is hidden when canSpeakTranslation is false, so its click handler
            // fires only for rows that passed that check when bound.
            toSpeak.visibility = if (item.canSpeakTranslation()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemText4Binding> {
        val holder = BaseViewHolderWithBinding<ItemText4Binding>(
            ItemText4Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        holder.binding.apply {
            report.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // No position while the item is being removed
                val item = if (position >= 0) getItem(position) else null
                item?.let {
                    TextDialog(
                        holder.binding.root.context,
                        "${it.source}\n\n${it.target}"
                    ).show()
                }
            }
            toSpeak.setOnClickListener {
                // The event is logged before the position check, so a tap on a row being removed
                // is still counted.
                XHReportSdk.getInstance().onEvent("text_dia_play")
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    val item = getItem(position)
                    item.speak(null, null)
                }
            }
            root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    // Nothing is delivered when no listener was passed to the constructor.
                    itemTapListener?.invoke(getItem(position))
                }
            }
        }
        return holder
    }
}
