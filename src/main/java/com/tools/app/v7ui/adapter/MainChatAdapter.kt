/*
 * Renders a chat-style translation history in a RecyclerView, one Translate7 per row, and passes
 * user actions to a Listener. onBindViewHolder reads each item's status to pick one of seven
 * content boxes that are all inflated together in ItemText7Binding. It reads the item's type to
 * place the bubble on the sender (end) or receiver (start) side. Each bind method hides the other
 * boxes, parses the item's pronunciation field as JSON into the bean its box expects, and sets
 * visibility, text, images and click handlers from that bean's own status. setData replaces the
 * list through a DiffUtil pass, onViewRecycled stops loading animations on reused holders, and
 * audio goes through the shared AudioPlayer object and playSpeech.
 */
package com.tools.app.v7ui.adapter

import com.tools.app.common.TranslateConfig
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.ChatBean
import bean.DocBean
import bean.TextBean
import bean.VoiceBean
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.tools.app.R
import com.tools.app.audio.AudioPlayer
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.common.playSpeech
import com.tools.app.databinding.ItemText7Binding
import com.tools.app.db.Translate7
import java.io.File
import com.tools.app.common.dpToPx

/**
 * listener may be null, and every callback is invoked with ?., so with no listener the taps do
 * nothing. The adapter has a single view type, so every row variant shares one holder layout, and
 * each bind method must undo whatever another variant may have changed on a reused holder.
 */
class MainChatAdapter(private val listener: Listener?) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemText7Binding>>() {

    /**
     * Backing list for onBindViewHolder and getItemCount; only setData replaces its contents, and
     * it does so after the diff against the old contents has been dispatched.
     */
    private val items: MutableList<Translate7> = arrayListOf()

    // docBean status: 0正在翻译,1翻译成功,2翻译失败
    private fun bindDocItem(binding: ItemText7Binding, data: Translate7) {
        // Every bind method starts by showing its own box and hiding the other six, because a
        // recycled holder may last have shown a different variant. Here pronunciation must hold
        // DocBean JSON, and a null DocBean type is passed to the icon lookup as an empty string.
        binding.chatDocBox.root.visibility = View.VISIBLE
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatCardBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        val docBean = gson().fromJson(data.pronunciation, DocBean::class.java)
        binding.chatDocBox.ivFileIcon.setImageResource(TranslateConfig.getIconForType(docBean.type ?: ""))
        // Both handlers are cleared first because only the status-1 branch sets them again;
        // without this a reused holder would keep another document's taps.
        binding.chatDocBox.root.setOnClickListener(null)
        binding.chatDocBox.ivFileForward.setOnClickListener(null)

        // Type 0 (sender) shows only the title and size. Every other type uses docBean.status, as
        // listed above.
        if (data.type == 0) {
            binding.chatDocBox.imageSuccessView.visibility = View.GONE
            binding.chatDocBox.fileLoading.visibility = View.GONE
            binding.chatDocBox.tvFileTitle.text = docBean.name
            // byte2FitMemorySize picks the largest unit that fits and keeps two decimal places,
            // e.g. a size of 1536 bytes shows as 1.50KB.
            binding.chatDocBox.tvFileInfo.text = ConvertUtils.byte2FitMemorySize(docBean.size, 2)
        } else {
            binding.chatDocBox.imageSuccessView.visibility = View.VISIBLE
            binding.chatDocBox.tvFileTitle.text = docBean.name
            binding.chatDocBox.tvFileInfo.text = ConvertUtils.byte2FitMemorySize(docBean.size, 2)
            // The reload handler is attached for every non-sender status, though tvReload is only
            // made visible in status 2; it hands the item back through onItemEdit.
            binding.chatDocBox.tvReload.setOnClickListener {
                listener?.onItemEdit(data)
            }

            // Both loading animations are hidden before the status switch so that only status 0
            // shows them again.
            binding.chatDocBox.fileLoading.visibility = View.GONE
            binding.chatDocBox.lvProgressLoad.visibility = View.GONE
            when (docBean.status) {
                0 -> {//翻译中
                    binding.chatDocBox.fileLoading.visibility = View.VISIBLE
                    binding.chatDocBox.gpTranslateResult.visibility = View.GONE
                    binding.chatDocBox.tvTranslateState.visibility = View.VISIBLE
                    binding.chatDocBox.lvProgressLoad.visibility = View.VISIBLE
                    binding.chatDocBox.iconState.visibility = View.GONE
                    binding.chatDocBox.tvReload.visibility = View.GONE
                    binding.chatDocBox.tvTranslateState.text = "翻译中"
                    // onViewRecycled calls cancelAnimation() on both of these views.
                    binding.chatDocBox.fileLoading.playAnimation()
                    binding.chatDocBox.lvProgressLoad.playAnimation()
                }
                // On success the row shows the language pair and the result text, and only in this
                // branch do taps on the box or the forward icon report the DocBean.
                1 -> {//翻译成功
                    binding.chatDocBox.tvSourceFrom.text = data.sourceLang
                    binding.chatDocBox.tvSourceResult.text = data.sourceText
                    binding.chatDocBox.tvTranslateState.visibility = View.GONE
                    binding.chatDocBox.iconState.visibility = View.GONE
                    binding.chatDocBox.tvReload.visibility = View.GONE
                    binding.chatDocBox.gpTranslateResult.visibility = View.VISIBLE
                    binding.chatDocBox.root.setOnClickListener {
                        listener?.onDocClick(docBean)
                    }
                    binding.chatDocBox.ivFileForward.setOnClickListener {
                        listener?.onDocCopy(docBean)
                    }
                }
                2 -> {//翻译失败
                    binding.chatDocBox.gpTranslateResult.visibility = View.GONE
                    binding.chatDocBox.tvTranslateState.text = "翻译失败,请点击"
                    binding.chatDocBox.tvTranslateState.visibility = View.VISIBLE
                    binding.chatDocBox.iconState.visibility = View.VISIBLE
                    binding.chatDocBox.tvReload.visibility = View.VISIBLE
                    // Assigning flags replaces the paint's whole flag set instead of adding to it,
                    // which is why anti-aliasing is switched back on in the next line.
                    binding.chatDocBox.tvReload.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                    binding.chatDocBox.tvReload.paint.isAntiAlias = true //抗锯齿
                }
            }
        }
    }

    /**
     * Shows a list of text translations in a nested vertical RecyclerView, with pronunciation
     * holding a JSON array of ChatBean. A new MultiTextAdapter and layout manager are created on
     * each bind, so the nested list never keeps rows from the previous item.
     */
    private fun bindMultiTextItem(binding: ItemText7Binding, data: Translate7) {
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatCardBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.VISIBLE
        binding.chatVoiceBox.root.visibility = View.GONE

        // The anonymous TypeToken subclass keeps the ArrayList<ChatBean> element type at runtime,
        // which a plain class literal would lose to erasure.
        val multiTextList: ArrayList<ChatBean> =
            gson().fromJson(data.pronunciation, object : TypeToken<ArrayList<ChatBean>>() {}.type)

        val adapter = MultiTextAdapter()
        val layoutManager = LinearLayoutManager(Utils.getApp())
        binding.chatMultiTextBox.recyclerView.layoutManager = layoutManager
        binding.chatMultiTextBox.recyclerView.adapter = adapter
        adapter.setData(multiTextList)

        // content puts a blank line after each translated text, e.g. two beans "Hi" and "Bye" give
        // "Hi\n\nBye\n\n"; the same string feeds copy and speech.
        val content = StringBuilder()
        multiTextList.forEach {
            content.append(it.text.translated).append("\n\n")
        }

        // The frame drawable reflects the item's edited flag at the time of binding.
        if (data.isEdited()) {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_ed_v7)
                .into(binding.chatMultiTextBox.bg)
        } else {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_v7)
                .into(binding.chatMultiTextBox.bg)
        }

        binding.chatMultiTextBox.forwardContainer.setOnClickListener {
            listener?.onItemForward(data)
        }
        binding.chatMultiTextBox.copyContainer.setOnClickListener {
            listener?.onTextCopy(content.toString())
        }
        // A tap draws the opposite frame at once and then reports the item with onItemRetry; this
        // method only reads isEdited, so the frame stays as drawn until the item is bound again.
        binding.chatMultiTextBox.bg.setOnClickListener {
            if (!data.isEdited()) {
                Glide
                    .with(Utils.getApp())
                    .load(R.drawable.img_text_frame_ed_v7)
                    .into(binding.chatMultiTextBox.bg)
            } else {
                Glide
                    .with(Utils.getApp())
                    .load(R.drawable.img_text_frame_v7)
                    .into(binding.chatMultiTextBox.bg)
            }
            listener?.onItemRetry(data)
        }

        // When isAnimating is true, the tap calls cancelAnimation(), restores the play icon and stops the
        // shared AudioPlayer. Otherwise playSpeech is given two callbacks: the first calls playAnimation()
        // on the button and the second restores the play icon.
        binding.chatMultiTextBox.ivPlay.setOnClickListener {
            if (binding.chatMultiTextBox.ivPlay.isAnimating) {
                binding.chatMultiTextBox.ivPlay.cancelAnimation()
                binding.chatMultiTextBox.ivPlay.setImageResource(R.drawable.img_text_play_v7)
                AudioPlayer.release()
            } else {
                playSpeech(
                    data,
                    content.toString(),
                    { binding.chatMultiTextBox.ivPlay.playAnimation() },
                    {
                        binding.chatMultiTextBox.ivPlay.cancelAnimation()
                        binding.chatMultiTextBox.ivPlay.setImageResource(R.drawable.img_text_play_v7)
                    }
                )
            }
        }
    }

    /**
     * Shows several images in a nested horizontal RecyclerView, with pronunciation holding a JSON
     * array of ChatBean. The width is reset to WRAP_CONTENT on every bind because the
     * partial-failure branch below may fix it at 240dp, and the changed params only take effect
     * through the assignment at the end of the method.
     */
    private fun bindMultiImageItem(binding: ItemText7Binding, data: Translate7) {
        binding.chatMultiBox.root.visibility = View.VISIBLE
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatCardBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        val layoutParams = binding.chatMultiBox.root.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        val chatBeanList: ArrayList<ChatBean> =
            gson().fromJson(data.pronunciation, object : TypeToken<ArrayList<ChatBean>>() {}.type)

        // An image tap passes the whole parsed list together with the tapped index.
        val adapter = MultiImgAdapter(object : MultiImgAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                listener?.onImageClick(chatBeanList, position)
            }
        })
        val layoutManager = LinearLayoutManager(Utils.getApp(), RecyclerView.HORIZONTAL, false)
        binding.chatMultiBox.addPicRecyclerview.layoutManager = layoutManager
        binding.chatMultiBox.addPicRecyclerview.adapter = adapter
        adapter.setData(chatBeanList)

        // Type 0 (sender) only shows how many images were sent; type 1 sums up the status of each
        // image.
        when (data.type) {
            0 -> {
                binding.chatMultiBox.multiSuccessView.visibility = View.GONE
                binding.chatMultiBox.multiProgressView.visibility = View.GONE
                binding.chatMultiBox.multiFailView.visibility = View.GONE
                binding.chatMultiBox.multiSendCount.visibility = View.VISIBLE
                binding.chatMultiBox.multiSendCount.text = String.format(Utils.getApp().resources.getString(R.string.multi_send_count), chatBeanList.size)
            }
            1 -> {
                binding.chatMultiBox.multiSendCount.visibility = View.GONE
                var isLoading = false
                var count = 0
                // Any bean with status 0 marks the whole message as loading, status 1 counts as a
                // success, and any other status counts toward neither.
                chatBeanList.forEach {
                    when (it.status) {
                        0 -> isLoading = true
                        1 -> count++
                    }
                }
                if (isLoading) {
                    binding.chatMultiBox.multiSuccessView.visibility = View.GONE
                    binding.chatMultiBox.multiProgressView.visibility = View.VISIBLE
                    binding.chatMultiBox.multiFailView.visibility = View.GONE
                    // multi_count gets the successes so far and the total, e.g. statuses 1,0,0
                    // give 1 and 3 while two images are still pending.
                    binding.chatMultiBox.tvTranslateCount.text = String.format(Utils.getApp().resources.getString(R.string.multi_count), count, chatBeanList.size)
                    binding.chatMultiBox.ptvLoading.playAnimation()
                } else {
                    // Success needs every bean at status 1, e.g. statuses 1,1,1 give 3 of 3; an
                    // empty list also gives 0 == 0 and takes this branch.
                    if (count == chatBeanList.size) {
                        binding.chatMultiBox.multiSuccessView.visibility = View.VISIBLE
                        binding.chatMultiBox.multiProgressView.visibility = View.GONE
                        binding.chatMultiBox.multiFailView.visibility = View.GONE
                        binding.chatMultiBox.tvSourceFrom.text = data.sourceLang
                        binding.chatMultiBox.tvSourceResult.text = data.sourceText
                        binding.chatMultiBox.tvSourceResultCount.text = String.format(Utils.getApp().resources.getString(R.string.multi_count), count, chatBeanList.size)
                        binding.chatMultiBox.ivReSend.setOnClickListener {
                            listener?.onItemResend(data)
                        }
                        binding.chatMultiBox.ivResendDelete.setOnClickListener {
                            listener?.onItemDelete(data)
                        }
                        binding.chatMultiBox.ivRecall.setOnClickListener {
                            listener?.onItemRecall(data)
                        }
                    } else {
                        // A partial failure such as statuses 1,2,1 leaves count 2 of 3 and reports
                        // 3 - 2 = 1 failed image. With at most two images the box is fixed at
                        // 240dp wide instead of wrapping its content.
                        if (chatBeanList.size <= 2) {
                            layoutParams.width = dpToPx(240)
                        }
                        binding.chatMultiBox.multiSuccessView.visibility = View.GONE
                        binding.chatMultiBox.multiProgressView.visibility = View.GONE
                        binding.chatMultiBox.multiFailView.visibility = View.VISIBLE
                        binding.chatMultiBox.tvFailText.text = String.format(Utils.getApp().resources.getString(R.string.multi_fail_text), chatBeanList.size - count)
                        binding.chatMultiBox.tvFailCount.text = String.format(Utils.getApp().resources.getString(R.string.multi_count), count, chatBeanList.size)
                        binding.chatMultiBox.tvRetry.setOnClickListener {
                            listener?.onItemEdit(data)
                        }
                    }
                }
            }
        }
        // Reassigning the params applies the width set above, because setting layoutParams asks
        // the view for a new layout.
        binding.chatMultiBox.root.layoutParams = layoutParams
    }

    /**
     * For type 0, pronunciation is a local file path that is loaded directly. For type 1, it is a
     * ChatBean JSON. In that case statuses 0 and 2 show the local path and status 1 shows
     * item.filePath.
     */
    private fun bindSingleImageItem(binding: ItemText7Binding, data: Translate7) {
        // The image tap is cleared up front because only the status-1 branch sets it again;
        // without this a reused holder could open another message's image.
        binding.chatCardBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatSingleBox.root.visibility = View.VISIBLE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        binding.chatSingleBox.iv.setOnClickListener(null)
        when (data.type) {
            0 -> {
                binding.chatSingleBox.imageBoxAmplify.visibility = View.GONE
                binding.chatSingleBox.imageProgressView.visibility = View.GONE
                binding.chatSingleBox.imageSuccessView.visibility = View.GONE
                binding.chatSingleBox.imageFailView.visibility = View.GONE
                binding.chatSingleBox.imageStatusView.visibility = View.GONE
                Glide.with(Utils.getApp())
                    .load(File(data.pronunciation))
                    .into(binding.chatSingleBox.iv)
            }
            1 -> {
                try {
                    // An exception here, such as one from malformed JSON, is caught below, and the
                    // rest of the setup for this row is skipped.
                    val chatBean = gson().fromJson(data.pronunciation, ChatBean::class.java)
                    when (chatBean.status) {
                        0 -> {
                            binding.chatSingleBox.imageBoxAmplify.visibility = View.GONE
                            binding.chatSingleBox.imageProgressView.visibility = View.VISIBLE
                            binding.chatSingleBox.imageSuccessView.visibility = View.GONE
                            binding.chatSingleBox.imageFailView.visibility = View.GONE
                            binding.chatSingleBox.imageStatusView.visibility = View.VISIBLE
                            binding.chatSingleBox.imageStatusFail.visibility = View.GONE
                            binding.chatSingleBox.imageStatusLoad.visibility = View.VISIBLE
                            Glide.with(Utils.getApp())
                                .load(File(chatBean.path))
                                .into(binding.chatSingleBox.iv)
                            // Both of these animations are cancelled again in onViewRecycled.
                            binding.chatSingleBox.ivLoading.playAnimation()
                            binding.chatSingleBox.imageStatusLoad.playAnimation()
                        }
                        1 -> {
                            binding.chatSingleBox.imageBoxAmplify.visibility = View.VISIBLE
                            binding.chatSingleBox.imageProgressView.visibility = View.GONE
                            binding.chatSingleBox.imageSuccessView.visibility = View.VISIBLE
                            binding.chatSingleBox.imageFailView.visibility = View.GONE
                            binding.chatSingleBox.imageStatusView.visibility = View.GONE
                            binding.chatSingleBox.tvSourceFrom.text = data.sourceLang
                            binding.chatSingleBox.tvSourceResult.text = data.sourceText
                            Glide.with(Utils.getApp())
                                .load(chatBean.item.filePath)
                                .into(binding.chatSingleBox.iv)
                            binding.chatSingleBox.ivReSend.setOnClickListener {
                                listener?.onItemResend(data)
                            }
                            binding.chatSingleBox.ivResendDelete.setOnClickListener {
                                listener?.onItemDelete(data)
                            }
                            binding.chatSingleBox.ivRecall.setOnClickListener {
                                listener?.onItemRecall(data)
                            }
                            // The viewer receives a one-element list holding this ChatBean, with
                            // index 0.
                            binding.chatSingleBox.iv.setOnClickListener {
                                val beans = arrayListOf<ChatBean>()
                                beans.add(chatBean)
                                listener?.onImageClick(beans, 0)
                            }
                        }
                        2 -> {
                            binding.chatSingleBox.imageBoxAmplify.visibility = View.GONE
                            binding.chatSingleBox.imageProgressView.visibility = View.GONE
                            binding.chatSingleBox.imageSuccessView.visibility = View.GONE
                            binding.chatSingleBox.imageFailView.visibility = View.VISIBLE
                            binding.chatSingleBox.imageStatusView.visibility = View.VISIBLE
                            binding.chatSingleBox.imageStatusFail.visibility = View.VISIBLE
                            binding.chatSingleBox.imageStatusLoad.visibility = View.GONE
                            Glide.with(Utils.getApp())
                                .load(File(chatBean.path))
                                .into(binding.chatSingleBox.iv)
                            binding.chatSingleBox.tvRetry.setOnClickListener {
                                listener?.onItemEdit(data)
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * pronunciation holds a ChatBean JSON. Display, copy and play all use chatBean.text.translated.
     */
    private fun bindSingleTextItem(binding: ItemText7Binding, data: Translate7) {
        // The copy, forward, frame and play handlers are set again on every bind, so a reused
        // holder never keeps another item's handlers.
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatCardBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.VISIBLE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.GONE
        val chatBean = gson().fromJson(data.pronunciation, ChatBean::class.java)
        binding.chatSingleTextBox.tvContent.text = chatBean.text.translated
        if (data.isEdited()) {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_ed_v7)
                .into(binding.chatSingleTextBox.bg)
        } else {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_v7)
                .into(binding.chatSingleTextBox.bg)
        }
        binding.chatSingleTextBox.forwardContainer.setOnClickListener {
            listener?.onItemForward(data)
        }

        binding.chatSingleTextBox.copyContainer.setOnClickListener {
            listener?.onTextCopy(chatBean.text.translated)
        }

        // As in the multi-text box, the tap draws the opposite frame at once and then reports the
        // item with onItemRetry.
        binding.chatSingleTextBox.bg.setOnClickListener {
            if (!data.isEdited()) {
                Glide
                    .with(Utils.getApp())
                    .load(R.drawable.img_text_frame_ed_v7)
                    .into(binding.chatSingleTextBox.bg)
            } else {
                Glide
                    .with(Utils.getApp())
                    .load(R.drawable.img_text_frame_v7)
                    .into(binding.chatSingleTextBox.bg)
            }
            listener?.onItemRetry(data)
        }

        binding.chatSingleTextBox.ivPlay.setOnClickListener {
            val text = chatBean.text.translated
            if (binding.chatSingleTextBox.ivPlay.isAnimating) {
                binding.chatSingleTextBox.ivPlay.cancelAnimation()
                binding.chatSingleTextBox.ivPlay.setImageResource(R.drawable.img_text_play_v7)
                AudioPlayer.release()
            } else {
                playSpeech(
                    data,
                    text,
                    { binding.chatSingleTextBox.ivPlay.playAnimation() },
                    {
                        binding.chatSingleTextBox.ivPlay.cancelAnimation()
                        binding.chatSingleTextBox.ivPlay.setImageResource(R.drawable.img_text_play_v7)
                    }
                )
            }
        }
    }

    /**
     * Shows a text card, with pronunciation holding TextBean JSON. The title's height is reset to
     * WRAP_CONTENT here because the status-2 branch collapses it to 0, and a reused holder would
     * otherwise keep it hidden.
     */
    private fun bindCardItem(binding: ItemText7Binding, data: Translate7) {
        binding.chatVoiceBox.root.visibility = View.GONE
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatCardBox.root.visibility = View.VISIBLE
        val textBean = gson().fromJson(data.pronunciation, TextBean::class.java)
        binding.chatCardBox.tvTranslateResultTitle.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // A sender card shows only textBean.translation, in a title sized to its text. A receiver
        // card shows text as the title and translation beneath it, in a title fixed at 260dp wide.
        if (data.type == 0) {
            binding.chatCardBox.textTip.visibility = View.GONE
            binding.chatCardBox.textSource.visibility = View.GONE
            binding.chatCardBox.tvTranslateResultTitle.text = textBean.translation
            binding.chatCardBox.gpTranslateResult.visibility = View.GONE
            binding.chatCardBox.successView.visibility = View.GONE
            binding.chatCardBox.tvTranslateResultTitle.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else if (data.type == 1) {
            binding.chatCardBox.successView.visibility = View.VISIBLE
            binding.chatCardBox.gpTranslateResult.visibility = View.VISIBLE
            binding.chatCardBox.textTip.visibility = View.VISIBLE
            binding.chatCardBox.textSource.visibility = View.VISIBLE

            binding.chatCardBox.tvTranslateResultTitle.text = textBean.text
            binding.chatCardBox.textSource.text = textBean.translation

            binding.chatCardBox.tvTranslateResultTitle.layoutParams.width = dpToPx(260)

            when (textBean.status) {
                1 -> {
                    binding.chatCardBox.tvTranslateResultTitle.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    binding.chatCardBox.tvResultLast.text = data.sourceLang
                    binding.chatCardBox.tvResultCurrent.text = data.sourceText
                    binding.chatCardBox.tvTranslateState.visibility = View.GONE
                    binding.chatCardBox.iconState.visibility = View.GONE
                    binding.chatCardBox.tvReload.visibility = View.GONE
                    binding.chatCardBox.gpTranslateResult.visibility = View.VISIBLE
                    if (data.isEdited()) {
                        Glide
                            .with(Utils.getApp())
                            .load(R.drawable.img_text_frame_ed_v7)
                            .into(binding.chatCardBox.container)
                    } else {
                        Glide
                            .with(Utils.getApp())
                            .load(R.drawable.img_text_frame_v7)
                            .into(binding.chatCardBox.container)
                    }
                    binding.chatCardBox.container.setOnClickListener {
                        if (!data.isEdited()) {
                            Glide
                                .with(Utils.getApp())
                                .load(R.drawable.img_text_frame_ed_v7)
                                .into(binding.chatCardBox.container)
                        } else {
                            Glide
                                .with(Utils.getApp())
                                .load(R.drawable.img_text_frame_v7)
                                .into(binding.chatCardBox.container)
                        }
                        listener?.onItemRetry(data)
                    }
                    // ivForwardTranslate copies textBean.text through onTextCopy, while ivCardSend
                    // passes the whole item to onItemForward.
                    binding.chatCardBox.ivForwardTranslate.setOnClickListener {
                        listener?.onTextCopy(textBean.text)
                    }
                    binding.chatCardBox.ivCardSend.setOnClickListener {
                        listener?.onItemForward(data)
                    }

                    binding.chatCardBox.ivCardPlay.setOnClickListener {
                        if (binding.chatCardBox.ivCardPlay.isAnimating) {
                            binding.chatCardBox.ivCardPlay.cancelAnimation()
                            binding.chatCardBox.ivCardPlay.setImageResource(R.drawable.img_text_play_v7)
                            AudioPlayer.release()
                        } else {
                            playSpeech(
                                data,
                                textBean.text,
                                { binding.chatCardBox.ivCardPlay.playAnimation() },
                                {
                                    binding.chatCardBox.ivCardPlay.cancelAnimation()
                                    binding.chatCardBox.ivCardPlay.setImageResource(R.drawable.img_text_play_v7)
                                }
                            )
                        }
                    }
                }
                2 -> {
                    // Height 0 collapses the title so that the failure prompt takes its place; the
                    // reset at the top of this method brings it back on the next bind.
                    binding.chatCardBox.tvTranslateResultTitle.layoutParams.height = 0
                    binding.chatCardBox.gpTranslateResult.visibility = View.GONE
                    binding.chatCardBox.tvTranslateState.text = "翻译失败,请点击"
                    binding.chatCardBox.tvTranslateState.visibility = View.VISIBLE
                    binding.chatCardBox.iconState.visibility = View.VISIBLE
                    binding.chatCardBox.tvReload.visibility = View.VISIBLE
                    binding.chatCardBox.tvReload.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                    binding.chatCardBox.tvReload.paint.isAntiAlias = true //抗锯齿
                    binding.chatCardBox.tvReload.setOnClickListener {
                        listener?.onItemEdit(data)
                    }
                }
            }
        }
    }

    /**
     * Shows a voice message, with pronunciation holding VoiceBean JSON. A sender row shows the
     * recorded clip and its recognised text; a receiver row shows the recognised text, its
     * translation and the result actions.
     */
    private fun bindVoiceItem(binding: ItemText7Binding, item: Translate7) {
        binding.chatSingleBox.root.visibility = View.GONE
        binding.chatMultiBox.root.visibility = View.GONE
        binding.chatSingleTextBox.root.visibility = View.GONE
        binding.chatMultiTextBox.root.visibility = View.GONE
        binding.chatDocBox.root.visibility = View.GONE
        binding.chatVoiceBox.root.visibility = View.VISIBLE
        binding.chatCardBox.root.visibility = View.GONE
        val voiceBean = gson().fromJson(item.pronunciation, VoiceBean::class.java)

        if (item.type == 0) {
            //发送方
            binding.chatVoiceBox.lvTransLoad.visibility = View.GONE
            binding.chatVoiceBox.gpSenderVoice.visibility = View.VISIBLE
            binding.chatVoiceBox.gpRecipientVoice.visibility = View.GONE
            binding.chatVoiceBox.successView.visibility = View.GONE

            // The clip button is wired for every sender status, so the recording can be played
            // while recognition is still running or after it has failed.
            binding.chatVoiceBox.ivSourceVoice.setOnClickListener {
                onVoiceSourceClick(binding, voiceBean, it)
            }

            when (voiceBean.status) {
                //0-解析中
                0 -> {
                    binding.chatVoiceBox.ivCopy.visibility = View.GONE
                    binding.chatVoiceBox.ivEdit.visibility = View.GONE
                    binding.chatVoiceBox.lvVoiceLoad.visibility = View.VISIBLE
                    binding.chatVoiceBox.tvSourceVoice.text = "语音解析中"
                    binding.chatVoiceBox.lvVoiceLoad.playAnimation()
                    binding.chatVoiceBox.tvSourceVoice.setTextColor(Color.parseColor("#1174FF"))
                }
                //1-解析成功
                1 -> {
                    binding.chatVoiceBox.ivCopy.visibility = View.VISIBLE
                    binding.chatVoiceBox.ivEdit.visibility = View.VISIBLE
                    binding.chatVoiceBox.lvVoiceLoad.visibility = View.GONE
                    binding.chatVoiceBox.tvSourceVoice.setTextColor(Color.parseColor("#2C2C36"))
                    // When result is null the recognised text is not written, and the view keeps
                    // the text it already had.
                    if (voiceBean.result != null) {
                        binding.chatVoiceBox.tvSourceVoice.text = voiceBean.result?.text
                    }
                    binding.chatVoiceBox.ivCopy.setOnClickListener {
                        onVoiceCopyClick(this@MainChatAdapter, voiceBean, it)
                    }
                    binding.chatVoiceBox.ivEdit.setOnClickListener {
                        onVoiceEditClick(this@MainChatAdapter, voiceBean, it)
                    }
                }
                //2-解析失败
                2 -> {
                    binding.chatVoiceBox.ivCopy.visibility = View.GONE
                    binding.chatVoiceBox.ivEdit.visibility = View.GONE
                    binding.chatVoiceBox.lvVoiceLoad.visibility = View.GONE
                    binding.chatVoiceBox.tvSourceVoice.text = "解析失败,重新输入..."
                    binding.chatVoiceBox.tvSourceVoice.setTextColor(Color.parseColor("#FF4A22"))
                }
            }
        } else {
            //接收方
            binding.chatVoiceBox.lvVoiceLoad.visibility = View.GONE
            binding.chatVoiceBox.successView.visibility = View.VISIBLE
            binding.chatVoiceBox.gpSenderVoice.visibility = View.GONE
            binding.chatVoiceBox.gpRecipientVoice.visibility = View.VISIBLE


            // The reload handler is wired for every receiver status, though tvReload only becomes
            // visible in status 2.
            binding.chatVoiceBox.tvReload.setOnClickListener {
                onVoiceItemClick(this@MainChatAdapter, item, it)
            }
            //0-翻译中
            //1-翻译成功
            //2-翻译失败
            if (voiceBean.result != null) {
                binding.chatVoiceBox.tvResultOri.text = voiceBean.result?.text
                binding.chatVoiceBox.tvResultOriTranslate.text = voiceBean.result?.url
            }

            // setCompoundDrawables draws with these explicit bounds and not the intrinsic size:
            // left 8dp, top 0, right intrinsicWidth + 18dp, bottom 17dp. At density 2 with a
            // 20px-wide drawable that gives left 16, right 56 and height 34, so the icon is drawn
            // 40px wide and 34px tall.
            val voiceDrawable = ResourceUtils.getDrawable(R.drawable.ic_voice_v7)
            voiceDrawable.setBounds(dpToPx(8), 0, voiceDrawable.intrinsicWidth + dpToPx(18), dpToPx(17))

            // Copy and edit belong to the sender layout and stay hidden for every receiver status.
            binding.chatVoiceBox.ivCopy.visibility = View.GONE
            binding.chatVoiceBox.ivEdit.visibility = View.GONE
            when (voiceBean.status) {
                //0-翻译中
                0 -> {
                    binding.chatVoiceBox.gpTranslateResult.visibility = View.GONE
                    binding.chatVoiceBox.tvTranslateState.visibility = View.VISIBLE
                    binding.chatVoiceBox.iconState.visibility = View.GONE
                    binding.chatVoiceBox.tvReload.visibility = View.GONE
                    binding.chatVoiceBox.lvTransLoad.visibility = View.VISIBLE
                    // Height 0 collapses the translation line while there is nothing to show;
                    // status 1 sets it back to WRAP_CONTENT.
                    binding.chatVoiceBox.tvResultOriTranslate.layoutParams.height = 0
                    binding.chatVoiceBox.tvTranslateState.text = "翻译中"
                    binding.chatVoiceBox.tvResultOri.text = "语音"
                    binding.chatVoiceBox.lvTransLoad.playAnimation()
                    binding.chatVoiceBox.tvResultOri.setCompoundDrawables(null, null, voiceDrawable, null)
                }
                //1-翻译成功
                1 -> {
                    binding.chatVoiceBox.tvResultOriTranslate.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    // The voice icon that statuses 0 and 2 attach is removed so that a reused
                    // holder does not show it beside the real text.
                    binding.chatVoiceBox.tvResultOri.setCompoundDrawables(null, null, null, null)
                    binding.chatVoiceBox.tvResultLast.text = item.sourceLang
                    binding.chatVoiceBox.tvResultCurrent.text = item.sourceText
                    binding.chatVoiceBox.tvTranslateState.visibility = View.GONE
                    binding.chatVoiceBox.iconState.visibility = View.GONE
                    binding.chatVoiceBox.tvReload.visibility = View.GONE
                    binding.chatVoiceBox.gpTranslateResult.visibility = View.VISIBLE
                    binding.chatVoiceBox.lvTransLoad.visibility = View.GONE

                    binding.chatVoiceBox.container.setOnClickListener {
                        onVoiceFrameClick(item, binding, this@MainChatAdapter, it)
                    }
                    binding.chatVoiceBox.ivForwardVoice.setOnClickListener {
                        onVoiceShareClick(this@MainChatAdapter, voiceBean, it)
                    }
                    binding.chatVoiceBox.ivResendDelete.setOnClickListener {
                        onVoiceDeleteClick(this@MainChatAdapter, item, it)
                    }
                    binding.chatVoiceBox.ivVoiceTranslate.setOnClickListener {
                        onVoiceTextPlayClick(voiceBean, binding, item, it)
                    }
                }
                //2-翻译失败
                2 -> {
                    binding.chatVoiceBox.tvResultOri.text = "语音"
                    binding.chatVoiceBox.tvResultOriTranslate.layoutParams.height = 0
                    binding.chatVoiceBox.tvResultOri.setCompoundDrawables(null, null, voiceDrawable, null)
                    binding.chatVoiceBox.gpTranslateResult.visibility = View.GONE
                    binding.chatVoiceBox.tvTranslateState.text = "翻译失败,请点击"
                    binding.chatVoiceBox.tvTranslateState.visibility = View.VISIBLE
                    binding.chatVoiceBox.iconState.visibility = View.VISIBLE
                    binding.chatVoiceBox.tvReload.visibility = View.VISIBLE
                    binding.chatVoiceBox.lvTransLoad.visibility = View.GONE
                    binding.chatVoiceBox.tvReload.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                    binding.chatVoiceBox.tvReload.paint.isAntiAlias = true //抗锯齿
                }
            }
        }
    }

    /**
     * AudioPlayer is a single shared object, so isPlaying() is also true while another row's audio
     * plays, and the tap then pauses that audio and sets this row's icon to play. Otherwise it
     * plays voiceBean.url with the pause icon shown, and the trailing lambda passed to play
     * restores the play icon.
     */
    private fun onVoiceSourceClick(binding: ItemText7Binding, voiceBean: VoiceBean, view: View) {
        val player = AudioPlayer
        if (player.isPlaying()) {
            binding.chatVoiceBox.ivSourceVoice.setImageResource(R.drawable.ic_voice_play_v7)
            player.pause()
        } else {
            binding.chatVoiceBox.ivSourceVoice.setImageResource(R.drawable.ic_voice_pause_v7)
            player.play(voiceBean.url, null) {
                binding.chatVoiceBox.ivSourceVoice.setImageResource(R.drawable.ic_voice_play_v7)
            }
        }
    }

    /**
     * Toggles speech of the voice translation with the same isAnimating check as the text boxes: a
     * running animation stops and the player is released, otherwise playSpeech starts the
     * animation and its second callback restores the play icon.
     */
    private fun onVoiceTextPlayClick(
        voiceBean: VoiceBean,
        binding: ItemText7Binding,
        item: Translate7,
        view: View
    ) {
        // With no result, an empty string is passed to playSpeech.
        val text = voiceBean.result?.url ?: ""
        if (binding.chatVoiceBox.ivVoiceTranslate.isAnimating) {
            binding.chatVoiceBox.ivVoiceTranslate.cancelAnimation()
            binding.chatVoiceBox.ivVoiceTranslate.setImageResource(R.drawable.img_text_play_v7)
            AudioPlayer.release()
        } else {
            playSpeech(
                item,
                text,
                { binding.chatVoiceBox.ivVoiceTranslate.playAnimation() },
                {
                    binding.chatVoiceBox.ivVoiceTranslate.cancelAnimation()
                    binding.chatVoiceBox.ivVoiceTranslate.setImageResource(R.drawable.img_text_play_v7)
                }
            )
        }
    }

    /**
     * The copy and edit helpers pass an empty string when there is no recognition result, so the
     * listener always gets a non-null String.
     */
    private fun onVoiceCopyClick(adapter: MainChatAdapter, voiceBean: VoiceBean, it: View?) {
        adapter.listener?.onTextCopy(voiceBean.result?.text ?: "")
    }

    private fun onVoiceEditClick(adapter: MainChatAdapter, voiceBean: VoiceBean, it: View?) {
        adapter.listener?.onTextTranslate(voiceBean.result?.text ?: "")
    }

    /**
     * A receiver reload tap hands the item back through onItemEdit, the same callback that the
     * other variants' retry prompts use.
     */
    private fun onVoiceItemClick(adapter: MainChatAdapter, item: Translate7, it: View?) {
        adapter.listener?.onItemEdit(item)
    }

    /**
     * Works like the frame tap in the text boxes: it draws the opposite frame drawable, then
     * reports the item with onItemRetry.
     */
    private fun onVoiceFrameClick(
        item: Translate7,
        binding: ItemText7Binding,
        adapter: MainChatAdapter,
        it: View?
    ) {
        if (!item.isEdited()) {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_ed_v7)
                .into(binding.chatVoiceBox.container)
        } else {
            Glide
                .with(Utils.getApp())
                .load(R.drawable.img_text_frame_v7)
                .into(binding.chatVoiceBox.container)
        }
        adapter.listener?.onItemRetry(item)
    }

    /**
     * Sharing sends result.url, the value shown as the translation, through onTextCopy.
     */
    private fun onVoiceShareClick(adapter: MainChatAdapter, voiceBean: VoiceBean, it: View?) {
        adapter.listener?.onTextCopy(voiceBean.result?.url ?: "")
    }

    private fun onVoiceDeleteClick(adapter: MainChatAdapter, item: Translate7, it: View?) {
        adapter.listener?.onItemDelete(item)
    }

    /**
     * status chooses the content variant: 0 card, 1 single image, 2 multi image, 3 document, 4
     * single text, 5 multi text, and both 6 and 7 voice.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemText7Binding>,
        position: Int
    ) {
        val data = items[position]
        when (data.status) {
            0 -> bindCardItem(holder.binding, data)
            1 -> bindSingleImageItem(holder.binding, data)
            2 -> bindMultiImageItem(holder.binding, data)
            3 -> bindDocItem(holder.binding, data)
            4 -> bindSingleTextItem(holder.binding, data)
            5 -> bindMultiTextItem(holder.binding, data)
            6 -> bindVoiceItem(holder.binding, data)
            7 -> bindVoiceItem(holder.binding, data)
        }
        // type then places the bubble: 0 at the end with 36dp before it and 16dp after it, 1 at
        // the start with the margins swapped. The cast needs chatBox to sit in a LinearLayout, and
        // the params are assigned back so the new gravity and margins take effect.
        val layoutParams = holder.binding.chatBox.layoutParams as LinearLayout.LayoutParams
        when (data.type) {
            0 -> {//发送者
                layoutParams.gravity = Gravity.END
                layoutParams.leftMargin = dpToPx(36)
                layoutParams.rightMargin = dpToPx(16)
                holder.binding.chatBox.background = Utils.getApp().resources.getDrawable(R.drawable.chat_bg_v7_1)
            }
            1 -> {//接收者
                layoutParams.gravity = Gravity.START
                layoutParams.leftMargin = dpToPx(16)
                layoutParams.rightMargin = dpToPx(36)
                holder.binding.chatBox.background = Utils.getApp().resources.getDrawable(R.drawable.chat_bg_v7_2)
            }
        }
        holder.binding.chatBox.layoutParams = layoutParams
    }

    /**
     * There is one view type, so every row inflates the full layout with all seven boxes, and the
     * bind methods choose which box is visible.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemText7Binding> {
        return BaseViewHolderWithBinding(
            ItemText7Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * This calls cancelAnimation() on each loading view that a bind method may have given playAnimation(), so a
     * reused holder does not carry those views into its next row.
     */
    override fun onViewRecycled(holder: BaseViewHolderWithBinding<ItemText7Binding>) {
        super.onViewRecycled(holder)
        holder.binding.chatSingleBox.ivLoading.cancelAnimation()
        holder.binding.chatSingleBox.imageStatusLoad.cancelAnimation()
        holder.binding.chatMultiBox.ptvLoading.cancelAnimation()
        holder.binding.chatDocBox.fileLoading.cancelAnimation()
        holder.binding.chatDocBox.lvProgressLoad.cancelAnimation()
        holder.binding.chatVoiceBox.lvVoiceLoad.cancelAnimation()
        holder.binding.chatVoiceBox.lvTransLoad.cancelAnimation()
    }

    /**
     * DiffUtil compares the current items with the new list on the calling thread, and its insert,
     * remove, move and change notifications go out before items is replaced; rows are rebound on a
     * later layout pass, when items already holds the new list. The elements are copied into
     * items, so later adds or removes on the caller's list do not reach the adapter.
     */
    fun setData(data: List<Translate7>) {
        val callback = TextDiffCallback(items, data)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(data)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rows keep their identity by recordId, so an item whose other fields changed counts as a
     * change in place, not a removal and insertion; contents are compared with Translate7's
     * equals.
     */
    class TextDiffCallback(
        private val oldItems: List<Translate7>,
        private val newItems: List<Translate7>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition].recordId == newItems[newItemPosition].recordId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Callbacks the adapter raises for user actions; each is called through a nullable reference,
     * so none of them fires when no listener was given.
     */
    interface Listener {
        /**
         * Fired by the resend icon on successfully translated single-image and multi-image rows.
         */
        fun onItemResend(data: Translate7)

        /**
         * Fired by the delete icon on successful image rows and on successful receiver voice rows.
         */
        fun onItemDelete(data: Translate7)

        /**
         * Fired by the recall icon on successfully translated image rows.
         */
        fun onItemRecall(data: Translate7)

        /**
         * Fired by the retry and reload prompts of documents, single images, multi images, cards
         * and receiver voice rows.
         */
        fun onItemEdit(data: Translate7)

        /**
         * Receives the parsed ChatBean list and the tapped index; a single image passes a
         * one-element list with index 0.
         */
        fun onImageClick(data: ArrayList<ChatBean>, position: Int)

        /**
         * Fired by taps on the frame of the text boxes, the card and the receiver voice row, after
         * the opposite frame drawable has been drawn.
         */
        fun onItemRetry(data: Translate7)

        /**
         * Fired by the forward button of both text boxes and by the card's send icon.
         */
        fun onItemForward(data: Translate7)

        /**
         * Fired by the forward icon of a successfully translated document.
         */
        fun onDocCopy(data: DocBean)

        /**
         * Fired by a tap on the box of a successfully translated document.
         */
        fun onDocClick(data: DocBean)

        /**
         * Receives the recognised voice text from the sender edit icon, or an empty string when
         * there is no result.
         */
        fun onTextTranslate(data: String)
        /**
         * Receives the text to copy: the joined multi-text, a single text, a card's text, a
         * recognised voice text or a voice translation.
         */
        fun onTextCopy(data: String)
    }
}
