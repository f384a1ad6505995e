/*
 * Shows saved translations as rows and offers a button that speaks the translated text. Each
 * item's pronunciation JSON is decoded with gson into a shape chosen by its status: 0 is a
 * TextBean, 4 a single ChatBean, 5 a list of ChatBeans and 6 a ResultBean whose data holds source
 * and target. As a ListAdapter, it receives items through submitList, compares them with
 * DiffV7Callback and reads rows with getItem. Binding and the speak button run the same status
 * switch. The button reports an event, builds the text to read and hands it to playSpeech, whose
 * callbacks drive the button's animation.
 */
package com.tools.app.v7ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import com.google.gson.reflect.TypeToken
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.canSpeak
import com.tools.app.common.formatForDisplay
import com.tools.app.common.gson
import com.tools.app.common.playSpeech
import com.tools.app.databinding.ItemPhraseTextV7Binding
import com.tools.app.db.Translate7
import com.xhroi.report.sdk.XHReportSdk
import java.lang.reflect.Type
import bean.ChatBean
import model.ResultBean
import model.TextBean

class PhraseTextAdapter(
    private val onItemTap: ((Translate7) -> Unit)? = null
) : ListAdapter<Translate7, BaseViewHolderWithBinding<ItemPhraseTextV7Binding>>(DiffV7Callback()) {
    private var selectedId: Int? = null

    fun setSelectedId(id: Int?) {
        selectedId = id
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemPhraseTextV7Binding>,
        position: Int
    ) {
        val item = getItem(position)
        val binding = holder.binding
        // In every decoded shape the title gets the original side and the subtitle the translated
        // side.
        when (item.status) {
            0 -> {
                gson().fromJson(item.pronunciation, TextBean::class.java)?.let {
                    binding.title.text = it.source
                    binding.subtitle.text = it.target
                }
            }

            4 -> {
                gson().fromJson(item.pronunciation, ChatBean::class.java)?.let {
                    binding.title.text = it.text.original
                    binding.subtitle.text = it.text.translated
                }
            }

            5 -> {
                // An anonymous TypeToken subclass keeps the generic list type at runtime, so gson
                // builds ChatBean elements instead of maps.
                val typeToken: Type = object : TypeToken<ArrayList<ChatBean?>?>() {}.type
                val chatBeans: ArrayList<ChatBean> =
                    gson().fromJson<ArrayList<ChatBean>>(item.pronunciation, typeToken)
                val titles = StringBuilder()
                val subtitles = StringBuilder()
                // Each turn is followed by a blank line, so turns A and B give A, blank line, B,
                // blank line in both texts.
                chatBeans.forEach {
                    titles.append(it.text.original).append("\n\n")
                    subtitles.append(it.text.translated).append("\n\n")
                }
                binding.title.text = titles.toString()
                binding.subtitle.text = subtitles.toString()
            }

            6 -> {
                gson().fromJson(item.pronunciation, ResultBean::class.java).data?.let {
                    binding.title.text = it.source
                    binding.subtitle.text = it.target
                }
            }
        }
        // These fields come straight from the item, whatever its status.
        binding.sourceText.text = formatForDisplay(item.sourceText)
        binding.targetText.text = formatForDisplay(item.targetText)
        // canSpeak decides whether the play button is shown for this item.
        binding.toSpeak.isVisible = canSpeak(item)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemPhraseTextV7Binding> {
        val holder = BaseViewHolderWithBinding(
            ItemPhraseTextV7Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
        // The listener is attached once per holder and resolves the item at click time, so it
        // follows the holder when it is rebound to another position.
        holder.binding.toSpeak.setOnClickListener {
            XHReportSdk.getInstance().onEvent("text_dia_play")
            // A negative position means the holder is no longer bound; the click then does nothing
            // beyond the reported event.
            holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { pos ->
                val item = getItem(pos)

                // Builds only the translated side, using the same shapes as binding. For example,
                // status 5 with turns translated X and Y yields X and Y, each followed by a blank
                // line. Any other status yields an empty string.
                val transTxt = when (item.status) {
                    0 -> gson().fromJson(item.pronunciation, TextBean::class.java)?.target ?: ""
                    5 -> {
                        val type = object : TypeToken<ArrayList<ChatBean?>?>() {}.type
                        val list = gson().fromJson<ArrayList<ChatBean>>(item.pronunciation, type)
                        list.joinToString("") { "${it.text.translated}\n\n" }
                    }

                    6 -> gson().fromJson(
                        item.pronunciation,
                        ResultBean::class.java
                    ).data?.target
                        ?: ""

                    4 -> gson().fromJson(item.pronunciation, ChatBean::class.java)?.text?.translated
                        ?: ""
                    else -> ""
                }
                // The first callback loads and plays the speaking animation on the button; the
                // second cancels it and restores the static play image.
                playSpeech(
                    getItem(pos), transTxt,
                    {
                        holder.binding.toSpeak.setAnimation("speak_v7.json")
                        holder.binding.toSpeak.playAnimation()
                    },
                    {
                        holder.binding.toSpeak.cancelAnimation()
                        holder.binding.toSpeak.setImageResource(R.drawable.img_text_play_v7)
                    }
                )
            }
        }
        return holder
    }

}
