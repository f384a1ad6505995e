/*
 * Runs a two-language voice chat translator whose message list survives switching between a
 * side-by-side and a stacked layout. A touch on a talk button goes to onTouch, which drives
 * TalkDialog recording; the dialog hands duration and audio path to translateCallback, and
 * translateAudio saves a pending Translate7 row, calls defaultTranslator.transcribe, then appends
 * the resulting ChatMessage and writes a follow-up row. topBottomMode selects the live binding and
 * adapters, needsReset makes the first result after a database reload clear the shown history, and
 * pressMode picks the translation direction. onViewCreated must create talkDialog and chatAdapter
 * before setupView runs.
 */
package com.tools.app.v7ui.activity

import model.AudioTranslation
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.gson
import com.tools.app.common.showToast
import com.tools.app.common.touchSlop
import com.tools.app.databinding.FragmentChatV7LeftRightBinding
import com.tools.app.databinding.FragmentChatV7TopBottomBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.ChatMessage
import com.tools.app.db.Translate7
import com.tools.app.request.AudioListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.v7ui.adapter.ChatAdapter
import com.tools.app.v7ui.adapter.TalkMode
import com.tools.app.v7ui.dialog.TalkDialog
import com.xhroi.report.sdk.XHReportSdk
import kotlin.math.abs
import com.tools.app.common.getLanguageName
import com.tools.app.common.TranslateConfig

/**
 * 功能：持有聊天数据的 Fragment，布局模式切换时不会销毁
 * 角色：切换布局时只替换 Fragment view，消息数据始终保留
 */
class ChatTranslateFragment : BaseFragment(), View.OnTouchListener {

    /**
     * Replaced on every toggleLayout call, so any adapter reference held elsewhere goes stale
     * after a switch.
     */
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Holds either the top-bottom or the left-right binding; setupView, onAudio and the language
     * callbacks cast it by checking which one it is.
     */
    private var binding: ViewBinding? = null
    /**
     * Starts false, so the first view is left-right; onCreateView and toggleLayout read it to
     * choose the layout.
     */
    private var topBottomMode = false
    /**
     * True while the shown list came from the database; the next translation result clears it
     * before appending.
     */
    private var needsReset = true
    /**
     * Stays -1 until the first touch; onTouch sets 0 for the en_mic button and 1 for any other
     * button.
     */
    private var pressMode = -1
    private lateinit var talkDialog: TalkDialog
    private lateinit var vibrator: Vibrator
    private var touchStartY = 0f

    /**
     * Built once and kept across toggles. It carries the message list from one chatAdapter to the
     * next.
     */
    private val topAdapter by lazy { ChatAdapter(hostActivity, TalkMode.TOP_BOTTOM, true) }

    private var sourceLang = "en"
    private var targetLang = "zh"

    /**
     * Display names that match the default codes; the language dialogs overwrite them from the
     * label text, and every saved Translate7 row stores them.
     */
    private var sourceLangName = "英文"
    private var targetLangName = "中文（简体）"

    private fun clearMessages() {
        // Example: after reloadMessages sets the flag to true, the first onAudio clears both lists
        // and sets it to false, so the second onAudio skips this and only appends.
        if (!needsReset) return
        chatAdapter.messages.clear()
        topAdapter.messages.clear()
        needsReset = false
        chatAdapter.notifyDataSetChanged()
        topAdapter.notifyDataSetChanged()
    }

    /**
     * Writes one Translate7 row. fromLong and toLong land in sourceText and targetText, and
     * translateAudio passes its language codes there. The language fields get the display names
     * instead.
     */
    private fun saveTranslateRecord(
        source: String, fromLong: String, toLong: String,
        parentId: Long?, man: Int, id: Long = 0, type: Int
    ): Long {
        var record: Translate7? = null
        // No caller here passes id, so it stays 0 and every call builds a new Translate7.
        if (id > 0) {
            record = AppDatabase.getInstance().translateDao().findById(id)
        }
        if (record == null) {
            record = Translate7()
        }
        // With the default id this writes recordId 0 into each new row.
        record.recordId = id
        record.status = type
        record.sourceText = fromLong
        record.targetText = toLong
        // pronunciation holds the caller's JSON (the AudioTranslation), as the feed and history read it.
        record.pronunciation = source
        // 0 marks the row saved before the request; 1 marks the row saved when a result or failure
        // arrives.
        record.type = man
        record.sourceLang = sourceLangName
        record.targetLang = targetLangName
        // lastUsed stores the parent link: null for the first row, and that row's returned id for
        // the follow-up.
        record.lastUsed = parentId

        // translateAudio keeps the returned value as recordId, both as the parent id and for
        // findById.
        return AppDatabase.getInstance().translateDao().insert(record)
    }

    private fun setupView() {
        // Each branch wires only the views of its own layout, so the same method serves both
        // inflations.
        when (binding) {
            is FragmentChatV7TopBottomBinding -> {
                (binding as FragmentChatV7TopBottomBinding).header.setOnToggleListener {
                    (binding as FragmentChatV7TopBottomBinding).header.collapse()
                }
                (binding as FragmentChatV7TopBottomBinding).topList.layoutManager =
                    LinearLayoutManager(hostActivity)
                (binding as FragmentChatV7TopBottomBinding).topList.adapter = chatAdapter

                (binding as FragmentChatV7TopBottomBinding).bottomList.layoutManager =
                    LinearLayoutManager(hostActivity)
                (binding as FragmentChatV7TopBottomBinding).bottomList.adapter = topAdapter

                (binding as FragmentChatV7TopBottomBinding).layoutToggleButton.setOnClickListener { toggleLayout() }
                (binding as FragmentChatV7TopBottomBinding).closeButton.setOnClickListener { activity?.finish() }
                (binding as FragmentChatV7TopBottomBinding).targetLangText.text =
                    getLanguageName(targetLang)
                (binding as FragmentChatV7TopBottomBinding).targetLangText.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_lang_change")
                    // The list leaves out the current code. Only the first lambda argument is
                    // used, and the dialog can't be dismissed without a choice.
                    LangChooseDialog(
                        hostActivity,
                        targetLang,
                        sourceLang,
                        TranslateConfig.allItems.filter { it.code != this.targetLang }) { from: String, _: String ->
                        this.targetLang = from
                        (binding as FragmentChatV7TopBottomBinding).targetLangText.text =
                            getLanguageName(this.targetLang)
                        // The name is read back from the label, so records store whatever
                        // getLanguageName produced for the new code.
                        targetLangName = (binding as FragmentChatV7TopBottomBinding)
                            .targetLangText
                            .text.toString()
                    }.apply { setCancelable(false); setCanceledOnTouchOutside(false) }.show()
                }

                (binding as FragmentChatV7TopBottomBinding).sourceLangText.text =
                    getLanguageName(sourceLang)
                (binding as FragmentChatV7TopBottomBinding).sourceLangText.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_lang_change")
                    LangChooseDialog(
                        hostActivity,
                        sourceLang,
                        targetLang,
                        TranslateConfig.allItems.filter { it.code != this.sourceLang },
                    ) { from: String, _: String ->
                        this.sourceLang = from
                        (binding as FragmentChatV7TopBottomBinding).sourceLangText.text =
                            getLanguageName(this.sourceLang)
                        sourceLangName = (binding as FragmentChatV7TopBottomBinding)
                            .sourceLangText
                            .text.toString()
                    }.apply { setCancelable(false); setCanceledOnTouchOutside(false) }.show()
                }

                (binding as FragmentChatV7TopBottomBinding).talkButton.setOnTouchListener(this)
                (binding as FragmentChatV7TopBottomBinding).talkButtonBottom.setOnTouchListener(this)
            }

            is FragmentChatV7LeftRightBinding -> {
                (binding as FragmentChatV7LeftRightBinding).header.setOnToggleListener {}
                (binding as FragmentChatV7LeftRightBinding).list.layoutManager =
                    LinearLayoutManager(hostActivity)
                (binding as FragmentChatV7LeftRightBinding).list.adapter = chatAdapter
                (binding as FragmentChatV7LeftRightBinding).layoutToggleButton.setOnClickListener { toggleLayout() }
                (binding as FragmentChatV7LeftRightBinding).leftTalkButton.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_left_btn")
                    // The click path sets only the dialog mode (0 here, 3 on the right). It does
                    // not touch pressMode, so translateCallback uses whatever direction the last
                    // touch left.
                    hostActivity.checkRecordPermission {
                        talkDialog.setMode(0)
                        talkDialog.show()
                    }
                }
                (binding as FragmentChatV7LeftRightBinding).rightTalkButton.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_right_btn")
                    hostActivity.checkRecordPermission {
                        talkDialog.setMode(3)
                        talkDialog.show()
                    }
                }
                (binding as FragmentChatV7LeftRightBinding).closeButton.setOnClickListener { activity?.finish() }
                (binding as FragmentChatV7LeftRightBinding).targetLangText.text =
                    getLanguageName(targetLang)
                (binding as FragmentChatV7LeftRightBinding).targetLangText.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_lang_change")
                    LangChooseDialog(
                        hostActivity,
                        targetLang,
                        sourceLang,
                        TranslateConfig.allItems.filter { it.code != this.targetLang }
                    ) { from: String, _: String ->
                        this.targetLang = from
                        (binding as FragmentChatV7LeftRightBinding).targetLangText.text =
                            getLanguageName(this.targetLang)
                        targetLangName = (binding as FragmentChatV7LeftRightBinding)
                            .targetLangText.text.toString()
                    }.apply { setCancelable(false); setCanceledOnTouchOutside(false) }.show()
                }

                (binding as FragmentChatV7LeftRightBinding).sourceLangText.text =
                    getLanguageName(sourceLang)
                (binding as FragmentChatV7LeftRightBinding).sourceLangText.setOnClickListener {
                    XHReportSdk.getInstance().onEvent("chat_lang_change")
                    LangChooseDialog(
                        hostActivity,
                        sourceLang,
                        targetLang,
                        TranslateConfig.allItems.filter { it.code != this.sourceLang }
                    ) { from: String, _: String ->
                        this.sourceLang = from
                        (binding as FragmentChatV7LeftRightBinding).sourceLangText.text =
                            getLanguageName(this.sourceLang)
                        sourceLangName = (binding as FragmentChatV7LeftRightBinding)
                            .sourceLangText.text.toString()
                    }.apply { setCancelable(false); setCanceledOnTouchOutside(false) }.show()
                }

                (binding as FragmentChatV7LeftRightBinding).rightTalkButton.setOnTouchListener(this)
                (binding as FragmentChatV7LeftRightBinding).leftTalkButton.setOnTouchListener(this)
            }
        }

        // Once a result has cleared the reloaded history, needsReset is false, so later toggles
        // keep the in-memory messages instead of reading the database again.
        if (needsReset) {
            reloadMessages()
        }
    }

    /**
     * In top-bottom mode both adapters get the same loaded list; in left-right mode only
     * chatAdapter does, and toggleLayout fills topAdapter later.
     */
    private fun reloadMessages() {
        val messages = AppDatabase.getInstance().chatDao().getAllChats().toMutableList()
        if (topBottomMode) {
            chatAdapter.setMessages(messages)
            topAdapter.setMessages(messages)
        } else {
            chatAdapter.setMessages(messages)
        }

        // Set to true so the next translation result wipes this reloaded history before adding its
        // own message.
        needsReset = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root becomes the fixed container whose children toggleLayout later swaps
        // out.
        if (topBottomMode) {
            binding = FragmentChatV7TopBottomBinding.inflate(LayoutInflater.from(context))
            return (binding as FragmentChatV7TopBottomBinding).root
        }

        binding = FragmentChatV7LeftRightBinding.inflate(LayoutInflater.from(context))
        return (binding as FragmentChatV7LeftRightBinding).root
    }

    /**
     * 功能：切换布局，替换 view 但保留数据
     */
    private fun toggleLayout() {
        // The flip comes first because every step below reads the new mode.
        topBottomMode = !topBottomMode

        if (topBottomMode) {
            // In left-right mode only chatAdapter receives new messages, so topAdapter is brought
            // up to date before it becomes the source.
            topAdapter.setMessages(chatAdapter.messages)
        }
        // A fresh adapter is needed because TalkMode is fixed when it is built; the third argument
        // is false here and true for topAdapter.
        chatAdapter = ChatAdapter(
            hostActivity,
            if (topBottomMode) TalkMode.TOP_BOTTOM else TalkMode.LEFT_RIGHT,
            false
        )
        // topAdapter holds the full list in both directions: it was just copied when entering
        // top-bottom, and it got every add while top-bottom was active.
        chatAdapter.setMessages(topAdapter.messages)

        binding = if (topBottomMode) {
            FragmentChatV7TopBottomBinding.inflate(LayoutInflater.from(context))
        } else {
            FragmentChatV7LeftRightBinding.inflate(LayoutInflater.from(context))
        }
        (requireView() as ViewGroup).apply {
            // The fragment's original root stays attached and only its children change. After the
            // first toggle, the original root holds the new layout's root nested inside it.
            removeAllViews()
            addView(
                (binding as ViewBinding).root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Re-attaches the adapters and listeners to the new views, and reloads from the database
        // if no result has arrived yet.
        setupView()
    }

    /**
     * sourceText and targetText are language codes here, and path is the recorded audio file.
     */
    private fun translateAudio(
        sourceText: String,
        targetText: String, path: String, mode: Int, length: Long
    ) {
        (hostActivity as BaseActivity).showLoading(getString(R.string.translate_ing))
        var audio = AudioTranslation(path, length)

        // Saved before the request with no parent and man 0; both listener methods capture the
        // returned id.
        val recordId =
            saveTranslateRecord(
                gson().toJson(audio), sourceText, targetText, null, 0, type = 7
            )

        // The translator reports back either through onAudio with a result or through onComplete,
        // which this code treats as failure.
        defaultTranslator.transcribe(path, sourceText, targetText, object : AudioListener {
            override fun onAudio(result: SpeechTranslateResult) {
                // Runs before the add, so the first result after a reload replaces the database
                // history instead of appending to it.
                clearMessages()
                (hostActivity as BaseActivity).hideLoading()
                val message = ChatMessage()
                message.source = "CHAT".sourceTag()
                message.sourceLang = sourceText
                message.targetLang = targetText
                message.sourceText = result.source
                message.targetText = result.target
                                // side records pressMode, so 0 means en_mic and 1 another button,
                                // or -1 if no touch has happened yet.
                                message.side = mode
                message.createdAt = System.currentTimeMillis()

                // The same AudioTranslation is changed in place and then serialized twice: once
                // for the follow-up row and once for updating the first row.
                audio.result = result
                audio.recordId = recordId
                audio.status = 1

                // Passes recordId as the parent, so a reply row linked to the record saved before
                // the request is added. That record's notes are then written again through update.
                saveTranslateRecord(
                    gson().toJson(audio), sourceText, targetText, recordId, 1, type = 7
                )
                var record =
                    AppDatabase.getInstance().translateDao().findById(recordId)
                if (record != null) {
                    record.pronunciation = gson().toJson(audio)
                    AppDatabase.getInstance().translateDao().update(record)
                }

                // chatAdapter always gets the message, but topAdapter gets it only in top-bottom
                // mode; toggleLayout's copy makes up for this.
                chatAdapter.addMessages(listOf(message))
                if (topBottomMode) {
                    topAdapter.addMessages(listOf(message))
                }
                // itemCount - 1 is the message just added, so each visible list scrolls to show
                // it.
                if (topBottomMode) {
                    (binding as FragmentChatV7TopBottomBinding).topList.scrollToPosition(
                        chatAdapter.itemCount - 1
                    )
                    (binding as FragmentChatV7TopBottomBinding).bottomList.scrollToPosition(
                        topAdapter.itemCount - 1
                    )
                } else {
                    (binding as FragmentChatV7LeftRightBinding).list.scrollToPosition(
                        chatAdapter.itemCount - 1
                    )
                }
            }

            // Failure path: it shows the fail toast, stores status 2 with no result, and otherwise
            // writes the same follow-up row and first-row update as onAudio.
            override fun onComplete() {
                showToast(R.string.audio_translate_fail)
                (hostActivity as BaseActivity).hideLoading()
                audio.status = 2
                audio.recordId = recordId

                saveTranslateRecord(
                    gson().toJson(audio), sourceText, targetText, recordId, 1, type = 7
                )
                var record =
                    AppDatabase.getInstance().translateDao().findById(recordId)
                if (record != null) {
                    record.pronunciation = gson().toJson(audio)
                    AppDatabase.getInstance().translateDao().update(record)
                }
            }
        })
    }

    /**
     * The dialog passes the audio path as inputText. pressMode 0 translates sourceLang to
     * targetLang and any other value reverses it. Example: with en/zh and pressMode 1, the call is
     * translateAudio("zh", "en", path, 1, duration).
     */
    private val translateCallback = { duration: Int, inputText: String ->
        if (pressMode == 0) {
            translateAudio(sourceLang, targetLang, inputText, pressMode, duration.toLong())
        } else {
            translateAudio(targetLang, sourceLang, inputText, pressMode, duration.toLong())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before setupView because the click and touch handlers it installs use
        // talkDialog.
        talkDialog = TalkDialog(hostActivity, translateCallback)
        vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Must exist before setupView, which assigns it to the RecyclerViews.
        chatAdapter = ChatAdapter(hostActivity, TalkMode.LEFT_RIGHT, false)
        setupView()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // All handling runs inside the permission callback, so nothing below happens unless the
        // check invokes the block.
        hostActivity.checkRecordPermission {
            val enZh = v?.id == R.id.en_mic
            // The arrow turns 180 degrees only for en_mic in the stacked layout.
            if (topBottomMode && enZh) {
                talkDialog.rotateArrow(180f)
            } else {
                talkDialog.rotateArrow(0f)
            }
            pressMode = if (enZh) 0 else 1
            // The dialog mode is the reverse of pressMode: 3 for en_mic, 0 otherwise.
            talkDialog.setMode(if (enZh) 3 else 0)

            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Recording starts only if the synchronous permission check on BaseActivity
                    // also passes.
                    if ((hostActivity as BaseActivity).checkRecordPermission()) {
                        touchStartY = event!!.y
                        vibrator.vibrate(100.toLong())
                        talkDialog.show()
                        talkDialog.beginRecording()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: if the press starts at y=400 and touchSlop() is 24, y=340 gives 60
                    // and the cancel hint shows, while y=390 gives 10 and the recording hint
                    // stays.
                    if (abs(touchStartY - event!!.y) > touchSlop()) {
                        talkDialog.showCancelHint()
                    } else {
                        talkDialog.showRecording()
                    }
                }

                MotionEvent.ACTION_UP -> {
                    talkDialog.finishRecording()
                    talkDialog.dismiss()
                    // Only the UP path resets the start point; after CANCEL the next DOWN
                    // overwrites it anyway.
                    touchStartY = 0f
                }

                MotionEvent.ACTION_CANCEL -> {
                    talkDialog.finishRecording()
                    talkDialog.dismiss()
                }
            }
        }

        // Returning true for every event keeps the button receiving MOVE and UP after DOWN.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any recording in progress so it doesn't outlive the fragment.
        talkDialog.cancelRecording()
    }
}
