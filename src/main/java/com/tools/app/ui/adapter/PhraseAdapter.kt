/*
 * Shows a list of phrase translations, each row holding the source text, the translated text and a
 * speak button. setTranslates replaces the whole backing list and triggers a full rebind, and
 * onBindViewHolder reads source and target from the item at the row's position. The speak click
 * listener is attached once per holder when it is created. It looks up the item by its current
 * adapter position at click time, so a recycled holder always speaks the phrase it currently
 * shows.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.databinding.ItemPhraseBinding
import com.tools.app.db.Translate
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.speak

class PhraseAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemPhraseBinding>>() {
    /**
     * The adapter's own copy of the rows; only setTranslates changes it, and getItemCount reports
     * its size.
     */
    private val translates = mutableListOf<Translate>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseBinding> {
        return BaseViewHolderWithBinding(
            ItemPhraseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        ).apply {
            binding.speak.setOnClickListener {
                XHReportSdk.getInstance().onEvent("text_dia_play")
                // bindingAdapterPosition is negative (NO_POSITION) while the holder is detached or
                // its item is being removed, so the tap is ignored then instead of indexing out of
                // range.
                bindingAdapterPosition.takeIf { it >= 0 }?.apply {
                    translates[this].speak({
                            // Play the speaking animation while the phrase is read out
                            binding.speak.setImageAssetsFolder("speak/images")
                            binding.speak.setAnimation("speak/data.json")
                            binding.speak.playAnimation()
                        }
                    ) {
                        // Restore the static icon once speaking has finished
                        binding.speak.cancelAnimation()
                        binding.speak.setImageResource(R.drawable.speak_active)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseBinding>,
        position: Int
    ) {
        translates[position].apply {
            holder.binding.original.text = source
            holder.binding.translation.text = target
        }
    }

    override fun getItemCount(): Int {
        return translates.size
    }

    fun setTranslates(list: List<Translate>) {
        translates.clear()
        translates.addAll(list)
        notifyDataSetChanged()
    }
}
