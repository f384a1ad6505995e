/*
 * Runs the translation screen: the user types or records, and the languages on the bar go to
 * defaultTranslator. Each result is shown in a card and kept as currentTranslation.
 * clearCurrentTranslation writes that pending record to the translate table before the next
 * translation starts, and again in onPause. A collector on the ten most recent rows feeds the
 * history list. The "type" extra picks the start mode in onCreate: keyboard input, voice input,
 * viewing a passed record, translating passed text, or a favorite group. Typed, spoken and
 * passed-in requests go through requireVip first, and its callback starts the work.
 */
package com.cysalio.translate.master.ui

import com.tools.app.dialog.MessageDialog
import com.tools.app.common.TranslateConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.MainHandler
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.currentHistoryId
import com.tools.app.common.emptyHistoryId
import com.tools.app.common.extraKey
import com.tools.app.common.speak
import com.tools.app.databinding.ActivityTranslateBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.LanguageItem
import com.tools.app.db.PhraseGroup
import com.tools.app.request.ApiTranslator
import com.tools.app.request.AudioListener
import com.tools.app.request.ResultsListener
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.isOfflineEnabled
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.VoiceInputDialog
import com.tools.app.ui.view.FavoriteTipView
import com.blankj.utilcode.util.KeyboardUtils
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils
import com.xhroi.report.sdk.XHReportSdk
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.copyToClipboard
import com.tools.app.common.dpToPx
import com.tools.app.common.getColorCompat
import com.tools.app.common.getLanguageName
import com.tools.app.common.isLanguageDownloaded
import com.tools.app.common.requireVip
import com.tools.app.common.showToast
import com.tools.app.common.isOfflineSupported

class Translate : BaseActivity() {
    /**
     * Inflated on first use; onCreate hands its root to setContentView before initView touches any
     * view.
     */
    private val binding: ActivityTranslateBinding by lazy { ActivityTranslateBinding.inflate(layoutInflater) }
    /**
     * A missing extra gives 0, which is TYPE_INPUT.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }
    /**
     * Uses the same extraKey() as the record passed for TYPE_VIEW. The safe cast yields null
     * whenever that extra is absent or not a PhraseGroup, and every use below reads it through
     * ?.groupId.
     */
    private val favoriteGroup by lazy { intent.getSerializableExtra(extraKey()) as? PhraseGroup }
    /**
     * The result on screen that has not been written yet. showTranslationResult and the favorite
     * toggle set it; clearCurrentTranslation saves and empties it.
     */
    private var currentTranslation: com.tools.app.db.Translate? = null

    /**
     * 最近翻译记录适配器
     */
    private val adapter = HomeTextAdapter2()

    /**
     * 检查当前选择的语言是否支持语音翻译
     */
    private fun validateLanguages() {
        // Runs before the voice dialog opens, so the dialog receives a checked source language.
        // Every branch writes both sides back to the bar, so an "auto" source is replaced by a
        // concrete code.
        var fromLang = binding.langBar.fromLang
        val toLang = binding.langBar.toLang
        // The condition resolves to "zh" unless the target is "zh", in which case it resolves to
        // "en". Target "ja" gives "zh"; target "zh" gives "en".
        if (fromLang == "auto") {
            // 自动检测默认从中文或英文开始
            fromLang = if (toLang == "en" || toLang != "zh") {
                "zh"
            } else {
                "en"
            }
        }
        // Support is tested by building a LanguageItem from the display name and code and calling
        // contains, so a match depends on how LanguageItem compares.
        val fromSupported = TranslateConfig.allItems.contains(
            LanguageItem(getLanguageName(fromLang), fromLang)
        )
        val toSupported = TranslateConfig.allItems.contains(
            LanguageItem(getLanguageName(toLang), toLang)
        )
        // If both codes are missing from TranslateConfig.allItems, the bar is reset to zh→en. If only one is
        // missing, that side becomes "zh" and the other side is kept.
        if (!fromSupported && !toSupported) {
            Logger.d("都不支持")
            // 都不支持，设置默认值
            binding.langBar.fromLang = "zh"
            binding.langBar.toLang = "en"
            showToast(R.string.voice_lang_select_tip)

        } else if (!fromSupported) {
            Logger.d("不支持源语言")
            // 源语言不支持，设置为中文
            binding.langBar.fromLang = "zh"
            binding.langBar.toLang = toLang
            showToast(R.string.voice_lang_select_tip)

        } else if (!toSupported) {
            Logger.d("不支持目标语言")
            // 目标语言不支持，设置为中文
            binding.langBar.fromLang = fromLang
            binding.langBar.toLang = "zh"
            showToast(R.string.voice_lang_select_tip)

        } else {
            Logger.d("都支持")
            // 两种语言都支持，但需要检查是否包含中英文
            if (fromLang == "zh" || fromLang == "en" ||
                toLang == "zh" || toLang == "en"
            ) {
                // 语言都支持，可以开始语音翻译
                binding.langBar.fromLang = fromLang
                binding.langBar.toLang = toLang
            } else {
                // Example: fr→de passes both support checks, but neither side is Chinese or
                // English, so the bar becomes zh→de and the tip toast is shown.
                Logger.d("源语言不是中英，目标语言不是中英")
                // 不是中英文组合，源语言设置为中文
                binding.langBar.fromLang = "zh"
                binding.langBar.toLang = toLang
                showToast(R.string.voice_lang_select_tip)
            }
        }
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        // The listener removes itself after its first call, so the top padding (status bar height
        // plus 10dp) is applied once and later inset changes are ignored. Returning the insets
        // unchanged lets them keep passing down.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val i =
                WindowInsetsCompat.toWindowInsetsCompat(insets)
                    .getInsets(WindowInsetsCompat.Type.statusBars())
            binding.root.setPadding(0, i.top + dpToPx(10), 0, 0)
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        // Goes through the overridden onBackPressed, so the input and keyboard are cleared as
        // well.
        binding.back.setOnClickListener { onBackPressed() }
        binding.mic.setOnClickListener {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(binding.input)
            showVoiceDialog()
        }
        // Setting empty text fires onTextChanged, which hides the clear and translate buttons and
        // shows the mic again.
        binding.clear.setOnClickListener { binding.input.setText("") }
        // Keeps the field wrapping onto new lines rather than scrolling sideways, capped at five
        // lines below.
        binding.input.setHorizontallyScrolling(false)
        //设置最大行数
        binding.input.setMaxLines(5)
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the field itself rather than s. The mic and the clear/translate pair
                // exclude each other: empty text shows only the mic, and any character shows clear
                // and translate.
                val inputLen = binding.input.text.toString().length

                val hidden = inputLen == 0
                binding.clear.visibility = if (hidden) View.GONE else View.VISIBLE
                binding.mic.visibility = if (hidden) View.VISIBLE else View.GONE
                binding.startTranslate.visibility = if (hidden) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Only IME_ACTION_DONE is handled. An empty trimmed input shows a hint and consumes the
        // action; every other case returns false, so the IME's default handling still runs.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val textSrc = binding.input.text.toString().trim()
                if (textSrc.isEmpty()) {
                    showToast(R.string.plz_input_words)
                    return@setOnEditorActionListener true
                }
                // requireVip passes the callback a flag. When it is true the "pay_dj_s" event is
                // reported, and the translation starts inside the callback either way.
                requireVip(this) {
                    if (it) {
                        XHReportSdk.getInstance().onEvent("pay_dj_s")
                    }
                    prepareTextTranslate(textSrc)
                }
            }
            return@setOnEditorActionListener false
        }
        // Same flow as the DONE action: trim, reject empty text, then go through requireVip.
        binding.startTranslate.setOnClickListener {
            val textSrc = binding.input.text.toString().trim()
            if (textSrc.isEmpty()) {
                showToast(R.string.plz_input_words)
                return@setOnClickListener
            }
            requireVip(this) {
                if (it) {
                    XHReportSdk.getInstance().onEvent("pay_dj_s")
                }
                prepareTextTranslate(textSrc)
            }

        }
        // Sets the bar to the text function and restyles it with this screen's background, padding
        // and swap icon.
        binding.langBar.function = "text"
        binding.langBar.type = 0
        binding.langBar.viewBinding.root.setBackgroundResource(R.drawable.bg_lang_bar3)
        binding.langBar.viewBinding.root.setPadding(dpToPx(25), 0, dpToPx(25), 0)
        binding.langBar.viewBinding.exchangeIcon.setImageResource(R.drawable.exchange2)
        binding.resultList.layoutManager = LinearLayoutManager(this)
        // Any insertion scrolls the list back to position 0, so its top is in view after new rows
        // arrive.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.resultList.scrollToPosition(0)
            }
        })
        binding.resultList.adapter = adapter
        // Record.start receives the optional favorite group of this screen.
        binding.toHistory.setOnClickListener {
            // 打开全部翻译记录页面
            Record.start(this, favoriteGroup)
        }
    }

    /**
     * 按是否有历史 ID 控制「最近记录」整块显隐
     */
    private fun refreshHistoryVisibility() {
        // The recent-history block is shown only when currentHistoryId() differs from
        // emptyHistoryId().
        val hasHistory = currentHistoryId() != emptyHistoryId()
        binding.historyGroup.visibility = if (hasHistory) View.VISIBLE else View.GONE
    }

    /**
     * 准备文本翻译：检查离线模型状态并决定使用哪种翻译方式
     */
    private fun prepareTextTranslate(text: String) {
        val fromLang = binding.langBar.fromLang
        val toLang = binding.langBar.toLang
        // If either language lacks offline support, the text goes straight to the API path. The
        // same happens when either the isOfflineEnabled flag or the stored Data setting is off.
        if (!isOfflineSupported(fromLang) || !isOfflineSupported(toLang)) {
            translateByApi(text)
            return
        }
        if (!isOfflineEnabled || !Data.isOfflineEnabled()) {
            translateByApi(text)
            return
        }
        // Runs in lifecycleScope, so the checks are cancelled when the activity is destroyed. The
        // source model is checked before the target. The first missing one switches the stored
        // offline setting off and shows the download dialog, whose dismissal runs the API
        // translation. When both are ready, translateByApi is still called, so every path in this
        // method ends there.
        lifecycleScope.launch {
            val fromReady = defaultTranslator.checkAvailable(fromLang)
            if (!fromReady) {
                Data.setOfflineEnabled(false)
                showOfflineDialog(fromLang) {
                    translateByApi(text)
                }
                return@launch
            }
            val toReady = defaultTranslator.checkAvailable(toLang)
            if (!toReady) {
                Data.setOfflineEnabled(false)
                showOfflineDialog(toLang) {
                    translateByApi(text)
                }
                return@launch
            }
            translateByApi(text)
        }
    }

    /**
     * 如果有当前的翻译记录，保存到数据库并清空
     */
    private fun clearCurrentTranslation() {
        // Saves with upsert and then drops the reference, so a second call in a row writes
        // nothing. It runs before each new translation and in onPause.
        currentTranslation?.let { AppDatabase.getInstance().translateDao().upsert(it) }
        currentTranslation = null
    }

    /**
     * 离线模型未下载的提示框
     */
    private fun showOfflineDialog(lang: String, fallback: (() -> Unit)?) {
        // The positive button starts a download session only when ApiTranslator reports none
        // running for lang; otherwise it shows a toast saying the download is under way.
        val dialog = MessageDialog(this)
            .setMessage(getString(R.string.offline_lang_tip, getLanguageName(lang)))
            .setPositiveButton(getString(R.string.download)) { _ ->
                // 检查是否已在下载中
                if (ApiTranslator.isDownloading(lang)) {
                    showToast(getString(R.string.offline_lang_downloading, getLanguageName(lang)))
                } else {
                    defaultTranslator.startSession(lang, ApiTranslator.createLanguageListener(lang))
                }
            }
        // Runs on any dismissal, whichever way the dialog closes; a null fallback means nothing
        // extra happens.
        dialog.setOnDismissListener { _ ->
            fallback?.invoke()
        }
        dialog.show()
    }

    /**
     * 翻译结果展示
     */
    private fun showTranslationResult(translate: com.tools.app.db.Translate) {
        // Switches the card from the status view to the result view and fills in both texts and
        // language names.
        binding.card.visibility = View.VISIBLE
        binding.statusGroup.visibility = View.GONE
        binding.resultGroup.visibility = View.VISIBLE
        binding.sourceText.text = translate.source
        binding.target.text = translate.target
        binding.resultFromLang.text = getLanguageName(translate.fromLang)
        binding.resultToLang.text = getLanguageName(translate.toLang)
        // Marks this record as pending, so the next clearCurrentTranslation or onPause saves it.
        currentTranslation = translate
        binding.toSpeak.visibility = if (translate.canSpeakTranslation()) View.VISIBLE else View.GONE
        binding.toSpeak.setOnClickListener {
            // Taps within 1000 ms of the previous one are dropped. The first lambda passed to
            // speak starts the speaking animation; the second stops it and restores the static
            // icon.
            if (UiUtils.isFastClick(it, 1000L)) return@setOnClickListener
            translate.speak({
                binding.toSpeak.setImageAssetsFolder("speak/images")
                binding.toSpeak.setAnimation("speak/data.json")
                binding.toSpeak.playAnimation()
            }, {
                binding.toSpeak.cancelAnimation()
                binding.toSpeak.setImageResource(R.drawable.speak_active)
            })
        }
        binding.copySrc.setOnClickListener { copyToClipboard(translate.source) }
        binding.copyDst.setOnClickListener { copyToClipboard(translate.target) }
        // The label checks membership in this screen's group through isInGroup, while the icon
        // checks isFavorite(); these are separate checks on the record.
        binding.favorite.setText(if (translate.isInGroup(favoriteGroup?.groupId)) R.string.favorite_yes else R.string.favorite)

        binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no, 0, 0
        )
        binding.favorite.setOnClickListener {
            // The new state is the inverse of membership in this group. setFavorite returns the
            // groups handed to FavoriteTipView.show2, whose callback refreshes the icon from the
            // record it gets back.
            val isFavorite = !translate.isInGroup(favoriteGroup?.groupId)
            val groups = translate.setFavorite(isFavorite, favoriteGroup?.groupId)
            binding.favorite.setText(if (translate.isInGroup(favoriteGroup?.groupId)) R.string.favorite_yes else R.string.favorite)
            binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no, 0, 0
            )
            // 收藏变更后立即保存到数据库
            AppDatabase.getInstance().translateDao().upsert(translate)
            currentTranslation = translate
            FavoriteTipView.show2(this, translate, groups) {
                binding.favorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, if (it.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no, 0, 0
                )
            }
        }
        // Reported every time a result is displayed, including a record opened only for viewing.
        XHReportSdk.getInstance().onEvent("dj_r_p")
    }

    /**
     * 翻译状态提示
     */
    private fun showStatus(source: String, isError: Boolean) {
        binding.card.visibility = View.VISIBLE
        binding.statusGroup.visibility = View.VISIBLE
        binding.resultGroup.visibility = View.GONE
        binding.sourceText.text = source
        // In the error state, the "retry" text becomes a red clickable span. It calls
        // translateByApi again with the same source, without going through requireVip or the
        // offline checks.
        if (isError) {
            binding.status.cancelAnimation()
            binding.status.setImageResource(R.drawable.error)
            binding.statusText.text = SpanUtils.with(binding.statusText)
                .append(getString(R.string.translate_fail_prefix))
                .append(getString(R.string.retry))
                .setClickSpan(getColorCompat(R.color.red), true) { translateByApi(source) }.create()
        } else {
            binding.status.setAnimation("loading.json")
            binding.status.repeatCount = -1 // 设置无限循环
            binding.status.playAnimation()
            binding.statusText.text = getString(R.string.translating)
        }
    }

    /**
     * 语音翻译对话框
     */
    private fun showVoiceDialog() {
        // The dialog is built with the bar's source language after validateLanguages has adjusted
        // it.
        validateLanguages()
        // An empty path from the dialog means the user chose to type: after 200 ms the input takes
        // focus and the keyboard opens. Any other path is an audio file, sent through requireVip
        // to translateVoice.
        VoiceInputDialog(this, binding.langBar.fromLang, { path ->
            if (path.isEmpty()) {
                // 进入打字
                MainHandler.handler.postDelayed({
                    binding.input.requestFocus()
                    KeyboardUtils.showSoftInput(binding.input)
                }, 200)
            } else {
                requireVip(this) {
                    if (it) {
                        XHReportSdk.getInstance().onEvent("pay_dj_s")
                    }
                    translateVoice(path)
                }
            }
        }).show()
    }

    /**
     * 语音翻译
     */
    private fun translateVoice(voicePath: String) {
        // 开始新的翻译前，保存并清除上一次的记录
        clearCurrentTranslation()
        // The loading overlay is hidden again in both callbacks below.
        showLoading(getString(R.string.translate_ing))
        defaultTranslator.transcribe(voicePath, binding.langBar.fromLang, binding.langBar.toLang, object : AudioListener {
            // The languages are read from the bar when the result arrives.
            override fun onAudio(result: SpeechTranslateResult) {
                hideLoading()
                val translate = com.tools.app.db.Translate()
                translate.fromLang = binding.langBar.fromLang
                translate.toLang = binding.langBar.toLang
                translate.source = result.source
                translate.target = result.target
                showTranslationResult(translate)
            }

            // This callback is handled as a failure: it shows the audio-failure toast and removes
            // the loading overlay.
            override fun onComplete() {
                showToast(R.string.audio_translate_fail)
                hideLoading()
            }
        })
    }

    /**
     * 文本翻译，text 为输入内容
     */
    private fun translateByApi(text: String) {
        // 开始新的翻译前，保存并清除上一次的记录
        clearCurrentTranslation()
        // The card shows the source with a looping loader until a callback replaces it with a
        // result or an error.
        showStatus(text, false)
        defaultTranslator.translateText(text, binding.langBar.fromLang, binding.langBar.toLang, object : ResultsListener {

            override fun onResults(
                from: String,
                to: String,
                data: List<TextTranslateResult>
            ) {
                // The languages come from the response, not from the bar. The source text is the
                // text that was sent for translation. The segments are joined with single spaces,
                // so two segments "a" and "b" give "a b".
                val translate = com.tools.app.db.Translate()
                translate.fromLang = from
                translate.toLang = to
                translate.source = text
                translate.target = data.joinToString(" ") { it.target }
                showTranslationResult(translate)
            }

            // Shows the error state, whose retry link sends the same text again.
            override fun onComplete() {
                showStatus(text, true)
            }
        })
    }

    override fun onBackPressed() {
        // Empties the input, drops focus and hides the keyboard before the activity closes.
        binding.input.setText("")
        binding.input.clearFocus()
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fade transitions are set before super.onCreate and setContentView, so they apply to
        // this activity's entry and exit.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        lifecycleScope.launch {
            // collectLatest submits the ten rows again on every change, each time as a new
            // ArrayList copy.
            AppDatabase.getInstance().translateDao().getRecent(10).collectLatest {
                adapter.submitList(ArrayList(it))
            }
        }
        when (type) {
            TYPE_INPUT -> {
                // Focus and keyboard wait for the shared-element enter transition to end, and the
                // listener removes itself after one run. If the window has no such transition, no
                // listener is added, and this branch neither focuses the input nor refreshes the
                // history block.
                val transitionListener = object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        // 移除自身
                        window.sharedElementEnterTransition?.removeListener(this)
                        binding.input.post {
                            binding.input.requestFocus()
                            KeyboardUtils.showSoftInput(binding.input)
                            refreshHistoryVisibility()
                        }
                    }

                    override fun onTransitionStart(transition: Transition) {}
                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionCancel(transition: Transition) {}
                }
                window.sharedElementEnterTransition?.addListener(transitionListener)
            }

            TYPE_INPUT_VOICE -> {
                refreshHistoryVisibility()
                showVoiceDialog()
            }

            // Restores the record's languages on the bar before displaying it. A missing or
            // wrongly typed extra means nothing is shown.
            TYPE_VIEW -> {
                val translate =
                    intent.getSerializableExtra(extraKey()) as? com.tools.app.db.Translate
                translate?.let {
                    binding.langBar.fromLang = translate.fromLang
                    binding.langBar.toLang = translate.toLang
                    refreshHistoryVisibility()
                    showTranslationResult(it)
                }
            }

            TYPE_INPUT_PROCESS -> {
                // Passed text that is non-empty after trimming is translated at once. Empty text
                // falls back to the same transition wait as TYPE_INPUT.
                binding.input.setText(intent.getStringExtra("text"))
                val text = binding.input.text.toString().trim()
                if (text.isNotEmpty()) {
                    refreshHistoryVisibility()
                    requireVip(this@Translate) {
                        if (it) {
                            XHReportSdk.getInstance().onEvent("pay_dj_s")
                        }
                        prepareTextTranslate(text)
                    }
                } else {
                    val transitionListener = object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            // 移除自身
                            window.sharedElementEnterTransition?.removeListener(this)
                            binding.input.post {
                                binding.input.requestFocus()
                                KeyboardUtils.showSoftInput(binding.input)
                                refreshHistoryVisibility()
                            }
                        }

                        override fun onTransitionStart(transition: Transition) {}
                        override fun onTransitionResume(transition: Transition) {}
                        override fun onTransitionPause(transition: Transition) {}
                        override fun onTransitionCancel(transition: Transition) {}
                    }
                    window.sharedElementEnterTransition?.addListener(transitionListener)
                }


            }

            // Only the history block is refreshed here; the group reaches the screen through
            // favoriteGroup.
            TYPE_FAVORITE -> {
                refreshHistoryVisibility()
            }
        }
        // Reported on every start, including a type value that matches no branch.
        XHReportSdk.getInstance().onEvent("f_dj_c")
    }

    override fun onDestroy() {
        // Releases the shared defaultTranslator when this screen is destroyed.
        defaultTranslator.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // 如果有未保存的翻译记录，自动保存到数据库
        clearCurrentTranslation()
    }

    companion object {
        /**
         * 打开翻译页面
         */
        @JvmStatic
        fun launch(
            context: Activity,
            type: Int,
            inputText: String = "",
            vararg shareViewPair: Pair<View, String>
        ) {
            // Every launch carries the "text" extra, empty by default. The given view/name pairs
            // become the shared-element scene transition that TYPE_INPUT and TYPE_INPUT_PROCESS
            // wait for.
            val intent = Intent(context, Translate::class.java)
            intent.putExtra("type", type)
            intent.putExtra("text", inputText)
            val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *shareViewPair).toBundle()
            ContextCompat.startActivity(context, intent, bundle)
        }

        /**
         * 打开翻译结果查看器
         *
         * @param context 上下文
         * @param translate 翻译结果实体
         */
        fun launchWithTranslation(context: Context, translate: com.tools.app.db.Translate) {
            // Passes the record under extraKey() with TYPE_VIEW and no scene-transition options,
            // so onCreate goes straight to showing it.
            val intent = Intent(context, Translate::class.java)
            intent.putExtra("type", TYPE_VIEW)
            intent.putExtra(extraKey(), translate)
            context.startActivity(intent)
        }

        /**
         * 启动收藏版翻译输入界面
         *
         * @param context  调用上下文
         * @param phraseGroup 目标收藏短语组
         */
        @JvmStatic
        fun launchFavoriteGroup(context: Activity, phraseGroup: PhraseGroup?) {
            val intent = Intent(context, Translate::class.java)
            intent.putExtra("type", TYPE_FAVORITE)
            // Without a group the extra is left out, and favoriteGroup stays null.
            if (phraseGroup != null) {
                intent.putExtra(extraKey(), phraseGroup)
            }
            context.startActivity(intent)
        }

        /**
         * These values are matched against the "type" extra in onCreate. launch takes the value
         * from its caller unchecked, while the other two launchers set TYPE_VIEW or TYPE_FAVORITE
         * themselves.
         */
        private const val TYPE_INPUT = 0
        private const val TYPE_INPUT_VOICE = 1
        private const val TYPE_VIEW = 2
        private const val TYPE_INPUT_PROCESS = 3
        private const val TYPE_FAVORITE = 4
    }


}
