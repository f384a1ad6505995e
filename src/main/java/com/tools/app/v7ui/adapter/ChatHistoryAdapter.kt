/*
 * Shows a translation-history list in which each row is one Translate7 record, drawn according to
 * its numeric status as text, voice, talk, single image, multi-image, document, date header or
 * end-of-list marker. submitList diffs the new records against the held list with
 * TextDiffCallback, and onBindViewHolder passes each record to bindItem. bindItem hides every
 * sub-view first, then one binder shows its own box and parses the record's pronunciation JSON
 * into the matching bean. User actions go out through the optional Listener, and the play buttons
 * start or stop speech through playSpeech and AudioPlayer.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.common.TranslateConfig
import bean.ChatBean
import bean.DocBean
import bean.TalkBean
import bean.TextBean

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.tools.app.R
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.dpToPx
import com.tools.app.common.gson
import com.tools.app.common.playSpeech
import com.tools.app.databinding.ItemHistory7Binding
import com.tools.app.db.Translate7
import com.tools.app.v7ui.activity.HistoryType

import java.io.File
import java.util.Date
import com.tools.app.common.getScreenWidth

/**
 * When mListener is null, every tap handler is a no-op. type only decides whether each box shows
 * its title icon and title, which happens only for HistoryType.ALL. spanCount divides the screen
 * width for single-image rows and must not be zero.
 */
class ChatHistoryAdapter(
    private val mListener: Listener?,
    private val type: HistoryType,
    private val spanCount: Int
) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemHistory7Binding>>() {

    /**
     * Backing list read by getItem, getItemCount and onBindViewHolder; submitList refills it and
     * clear empties it.
     */
    private val items = mutableListOf<Translate7>()

    /**
     * Callbacks the host implements; each receives the record or the parsed bean the tapped row
     * was built from.
     */
    interface Listener {
        fun onCopy(text: String)
        fun onPreview(item: Translate7)
        fun onEdit(item: Translate7)
        fun onDocClick(docBean: DocBean)
        fun onImagesPreview(beans: ArrayList<ChatBean>, position: Int)
        fun onItemClick(item: Translate7)
    }

    /**
     * Empties the list without notifying the RecyclerView, so nothing on screen changes until a
     * later notify or submitList.
     */
    fun clear() {
        items.clear()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getItem(position: Int): Translate7 {
        return items[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemHistory7Binding> {
        val binding = ItemHistory7Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemHistory7Binding>,
        position: Int
    ) {
        val item = items[position]
        holder.binding.apply {
            // Reset on every bind because bindImage narrows chatBox to a grid-cell width; without
            // this, a recycled holder that last showed an image row would keep that narrow width
            // for a text or document row.
            chatBox.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            bindItem(this, item)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolderWithBinding<ItemHistory7Binding>) {
        super.onViewRecycled(holder)
        holder.binding.apply {
            // Stops any speaking animation so a reused holder does not appear to be playing audio
            // for a different record; the audio itself is not released here.
            chatTextBox.playView.cancelAnimation()
        }
    }

    /**
     * DiffUtil matches rows by recordId and then compares them with Translate7 equality, so the
     * RecyclerView gets targeted insert, remove, move and change events rather than a full
     * refresh.
     */
    fun submitList(data: List<Translate7>) {
        val res = DiffUtil.calculateDiff(TextDiffCallback(items, data))
        res.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Status codes: 0 text, 1 image, 2 multiple images, 3 document, 6 voice, 7 talk, 8 date header, 9 end of list
    private fun bindItem(binding: ItemHistory7Binding, item: Translate7) {
        hideAllViews(binding)
        // Any status not handled here, for example 4 or 5, leaves the row with every sub-view
        // hidden, so it renders blank.
        when (item.status) {
            0 -> {
                setText(binding, item)
            }

            6 -> {
                setVoice(binding, item)
            }

            7 -> {
                setTalk(binding, item)
            }

            3 -> {
                bindDoc(binding, item)
            }

            1 -> {
                bindImage(binding, item)
            }

            2 -> {
                setMultiImage(binding, item)
            }

            8 -> {
                bindTime(binding, item)
            }

            9 -> {
                bindNoMore(binding)
            }
        }
    }

    /**
     * Each binder shows only its own box, so every other view must be hidden first or a recycled
     * holder would keep views from its previous record type.
     */
    private fun hideAllViews(binding: ItemHistory7Binding) {
        binding.chatSingleBox.root.isVisible = false
        binding.chatMultiBox.root.isVisible = false
        binding.chatDocBox.root.isVisible = false
        binding.chatTalkBox.root.isVisible = false
        binding.chatTextBox.root.isVisible = false
        binding.time.isVisible = false
        binding.noMore.isVisible = false
    }

    private fun setText(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatTextBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            // For text rows, pronunciation holds a TextBean JSON object with the translated text
            // and its pronunciation rather than a plain string.
            val textBean = gson().fromJson(item.pronunciation, TextBean::class.java)
            textContent.text = textBean.text
            textPronunciation.text = textBean.pronunciation
            sourceText.text = item.sourceLang
            targetText.text = item.sourceText
            copyButton.setOnClickListener {
                mListener?.onCopy(textBean.text)
            }
            contentView.setOnClickListener {
                mListener?.onItemClick(item)
            }
            // The play button toggles, using isAnimating as the playing flag: a tap while
            // animating stops the animation, restores the static icon and releases the shared
            // AudioPlayer; otherwise playSpeech runs, the start callback starts the animation and
            // the end callback restores the icon.
            playView.setOnClickListener {
                if (playView.isAnimating) {
                    playView.cancelAnimation()
                    playView.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.release()
                } else {
                    playSpeech(
                        item, textBean.text,
                        start = {
                            playView.setAnimation("speak_v7.json")
                            playView.playAnimation()
                        },
                        end = {
                            playView.cancelAnimation()
                            playView.setImageResource(R.drawable.img_text_play_v7)
                        }
                    )
                }
            }
        }
    }

    private fun setVoice(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatTextBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            // Voice rows use the same text box as text rows, but their JSON is a TalkBean whose
            // nested result holds the text; when result is null the views are left without text
            // and copy and play receive an empty string.
            val talkBean = gson().fromJson(item.pronunciation, TalkBean::class.java)
            textContent.text = talkBean.result?.text
            textPronunciation.text = talkBean.result?.pronunciation
            sourceText.text = item.sourceLang
            targetText.text = item.sourceText
            copyButton.setOnClickListener {
                mListener?.onCopy(talkBean.result?.text ?: "")
            }
            contentView.setOnClickListener {
                mListener?.onItemClick(item)
            }
            playView.setOnClickListener {
                if (playView.isAnimating) {
                    playView.cancelAnimation()
                    playView.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.release()
                } else {
                    playSpeech(
                        item, talkBean.result?.text ?: "",
                        start = {
                            playView.setAnimation("speak_v7.json")
                            playView.playAnimation()
                        },
                        end = {
                            playView.cancelAnimation()
                            playView.setImageResource(R.drawable.img_text_play_v7)
                        }
                    )
                }
            }
        }
    }

    /**
     * Talk rows read the same TalkBean shape as voice rows and use the same play toggle, but they
     * fill the separate talk box with its own talkText and talkPronunciation views.
     */
    private fun setTalk(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatTalkBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            val talkBean = gson().fromJson(item.pronunciation, TalkBean::class.java)
            talkText.text = talkBean.result?.text
            talkPronunciation.text = talkBean.result?.pronunciation
            sourceText.text = item.sourceLang
            targetText.text = item.sourceText
            copyButton.setOnClickListener {
                mListener?.onCopy(talkBean.result?.text ?: "")
            }
            contentView.setOnClickListener {
                mListener?.onItemClick(item)
            }
            playView.setOnClickListener {
                if (playView.isAnimating) {
                    playView.cancelAnimation()
                    playView.setImageResource(R.drawable.img_text_play_v7)
                    AudioPlayer.release()
                } else {
                    playSpeech(
                        item, talkBean.result?.text ?: "",
                        start = {
                            playView.setAnimation("speak_v7.json")
                            playView.playAnimation()
                        },
                        end = {
                            playView.cancelAnimation()
                            playView.setImageResource(R.drawable.img_text_play_v7)
                        }
                    )
                }
            }
        }
    }

    private fun bindImage(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatSingleBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            // Example: if getScreenWidth() returns 1080 and spanCount is 2, the cell is 540 minus 24dp
            // (72px at density 3), giving 468px. spanCount must be non-zero.
            binding.chatBox.layoutParams.width =
                ScreenUtils.getScreenWidth() / spanCount - dpToPx(24)

            // If parsing or any later step throws, the remaining setup is skipped, and the box
            // stays visible with only the views set before the failure.
            try {

                // For single-image rows, pronunciation holds one ChatBean JSON object, and its
                // path is loaded from a local file.
                val chatBean = gson().fromJson(item.pronunciation, ChatBean::class.java)
                imageBoxAmplify.isVisible = true
                imageSuccessView.isVisible = true

                sourceText.text = item.sourceLang
                targetText.text = item.sourceText
                Glide.with(Utils.getApp()).load(File(chatBean.path))
                    .into(imageView)

                // 图片编辑
                editButton.setOnClickListener {
                    mListener?.onEdit(item)
                }

                // 图片预览
                previewButton.setOnClickListener {
                    mListener?.onPreview(item)
                }
                // A tap on the image sends a one-item list at index 0, so the host can use the
                // same onImagesPreview path it uses for multi-image rows.
                imageView.setOnClickListener {
                    val arrayListOf = arrayListOf<ChatBean>()
                    arrayListOf.add(chatBean)
                    mListener?.onImagesPreview(arrayListOf, 0)
                }
            } catch (e: Exception) {

            }
        }
    }


    private fun setMultiImage(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatMultiBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            // 使用 Gson 解析 JSON 字符串
            val beanList =
                gson().fromJson<ArrayList<ChatBean>>(
                    item.pronunciation,
                    object : TypeToken<ArrayList<ChatBean>>() {}.type
                )
            // A new horizontal adapter and layout manager are created on every bind; the click
            // callback holds this beanList, so the position it sends indexes the same list the
            // host later receives.
            val adapter = MultiImgAdapter(object : MultiImgAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    mListener?.onImagesPreview(beanList, position)
                }
            })

            imageList.layoutManager =
                LinearLayoutManager(Utils.getApp(), RecyclerView.HORIZONTAL, false)
            imageList.adapter = adapter
            adapter.setData(beanList)

            sourceText.text = item.sourceLang
            targetText.text = item.sourceText
            // Counts beans whose status is 1. For example, with three images of which two have
            // status 1, the multi_count string is formatted with 2 and 3.
            var success = 0
            for (i in beanList) {
                if (i.status == 1) {
                    success++
                }
            }
            multiSuccessView.isVisible = true
            countText.text = String.format(
                Utils.getApp().resources.getString(R.string.multi_count),
                success,
                beanList.size
            )

            // 图片编辑
            editButton.setOnClickListener {
                mListener?.onEdit(item)
            }

            // 图片预览
            previewButton.setOnClickListener {
                mListener?.onPreview(item)
            }
        }
    }

    private fun bindTime(binding: ItemHistory7Binding, item: Translate7) {
        binding.time.isVisible = true
        // Records from today show the fixed today label; any other day is formatted from the
        // millisecond timestamp as year.month.day, for example 2023.05.07.
        binding.time.text = if (TimeUtils.isToday(item.timestamp)) {
            "今天"
        } else {
            TimeUtils.date2String(Date(item.timestamp), "yyyy.MM.dd")
        }
    }

    private fun bindNoMore(binding: ItemHistory7Binding) {
        binding.noMore.isVisible = true
    }

    /**
     * For document rows, pronunciation holds a DocBean JSON object; a null type is passed as an
     * empty string to get the icon.
     */
    private fun bindDoc(binding: ItemHistory7Binding, item: Translate7) {
        binding.chatDocBox.apply {
            root.isVisible = true
            if (type == HistoryType.ALL) {
                titleIcon.isVisible = true
                title.isVisible = true
            } else {
                titleIcon.isVisible = false
                title.isVisible = false
            }
            val docBean = gson().fromJson(item.pronunciation, DocBean::class.java)
            val res = TranslateConfig.getIconForType(docBean.type ?: "")
            docIcon.setImageResource(res)
            docName.text = docBean.name
            // Formats the byte count with two decimal places in a fitting unit, for example 1536
            // bytes as 1.50 in kilobytes.
            docSize.text = ConvertUtils.byte2FitMemorySize(docBean.size, 2)
            sourceText.text = item.sourceLang
            targetText.text = item.sourceText
            docCard.setOnClickListener {
                mListener?.onDocClick(docBean)
            }
        }
    }

    /**
     * Receives the old and new lists as separate references, so DiffUtil compares the current
     * contents against the incoming data.
     */
    class TextDiffCallback(
        private val oldList: List<Translate7>,
        private val newList: List<Translate7>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // The identity of a row is its recordId, so two records with the same recordId count
            // as the same row even when their fields differ.
            return oldList[oldItemPosition].recordId == newList[newItemPosition].recordId
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Relies on Translate7's equals; when it returns false for two records with the same
            // recordId, that row is rebound with the new record.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
