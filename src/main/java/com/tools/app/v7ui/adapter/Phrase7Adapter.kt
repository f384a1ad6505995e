/*
 * Lists Translate7 phrases, showing pronunciation and notes, each with a play button that speaks
 * the phrase. The click listener is attached once per holder in onCreateViewHolder. onPlayClicked
 * therefore looks up the item by the holder's current position at click time instead of using a
 * bound value. It logs an event and passes start and stop callbacks to playSpeech, which animate
 * the button and then reset it. setData replaces the list and notifies a full refresh.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.playSpeech
import com.tools.app.databinding.ItemPhraseV7Binding
import com.tools.app.db.Translate7
import com.xhroi.report.sdk.XHReportSdk

class Phrase7Adapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseV7Binding>>() {

    private val items = mutableListOf<Translate7>()

    private fun onPlayClicked(
        holder: BaseViewHolderWithBinding<ItemPhraseV7Binding>,
        adapter: Phrase7Adapter,
        it: View?
    ) {
        XHReportSdk.getInstance().onEvent("text_dia_play")

        // Reads the position at click time; RecyclerView reports -1 (NO_POSITION) for a holder
        // that is no longer bound, and the check skips it.
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            val translate = adapter.items[position]
            // Passes notes as the text to speak; the first lambda starts the button animation and
            // the second restores the static play icon.
            playSpeech(translate, translate.notes, {
                holder.binding.playButton.setAnimation("speak_v7.json")
                holder.binding.playButton.playAnimation()
            }, {
                holder.binding.playButton.cancelAnimation()
                holder.binding.playButton.setImageResource(R.drawable.img_text_play_v7)
            })
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseV7Binding>,
        position: Int
    ) {
        val row = items[position]
        holder.binding.apply {
            pronunciation.text = row.pronunciation
            notes.text = row.notes
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseV7Binding> {
        val holder = BaseViewHolderWithBinding(
            ItemPhraseV7Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        // Set once per holder, so a reused holder needs no new listener on rebind.
        holder.binding.playButton.setOnClickListener {
            onPlayClicked(holder, this, it)
        }
        return holder
    }

    fun setData(list: List<Translate7>) {
        items.clear()
        items.addAll(list)
        // Refreshes every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
