/*
 * Hosts one translation screen for typed text, recorded voice and saved history entries. onCreate
 * reads the launch type from the intent, sets the language bar, and either waits for the
 * shared-element transition, opens the voice dialog, shows a saved entry or starts translating
 * passed-in text. Text goes through the requireVip gate, then prepareTextTranslate (an
 * offline-model check), then translateText. Voice goes through transcribe. Both end in showResult,
 * which builds an unsaved Translate in currentTranslate. clearCurrentTranslate writes that entry
 * to the database before the next translation and on every pause, and the recent-history list
 * observes the same table.
 */
package com.tools.app.ui

import com.tools.app.MainHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.TranslateConfig
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.copyToClipboard
import com.tools.app.common.getLanguageName
import com.tools.app.common.isLanguageDownloaded
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.LanguageItem
import com.tools.app.db.Translate
import com.tools.app.request.ApiTranslator
import com.tools.app.request.AudioListener
import com.tools.app.request.ResultsListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.VoiceInputDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils

import app.ui.binding.ActivityTranslateBinding
import com.tools.app.dialog.MessageDialog

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.hide
import com.tools.app.common.showToast
import com.tools.app.common.speak

/**
 * Full-screen activity whose behaviour at launch depends on the "type" extra, one of the TYPE_
 * constants below.
 */
class TranslateActivity : BaseActivity() {
    override fun isFullScreen(): Boolean = true

    /**
     * Inflated on first access; onCreate passes its root to setContentView, so every later view
     * lookup uses this same instance.
     */
    private val binding by lazy {
        ActivityTranslateBinding.inflate(layoutInflater)
    }
    /**
     * Read once from the launching intent; TYPE_ENTER is used when the extra is absent.
     */
    private val typeLazy by lazy {
        intent.getIntExtra("type", TYPE_ENTER)
    }
    private val type get() = typeLazy
    companion object {
        /**
         * Launch modes read by the when block in onCreate: typed entry, voice entry, viewing a
         * saved record, and translating text passed in by the caller.
         */
        const val TYPE_ENTER = 0
        const val TYPE_VOICE = 1
        const val TYPE_HISTORY = 2
        const val TYPE_OUT = 3

        /**
         * @param type 0：输入建入，1：语音输入，2：历史记录查看，3：带入文本翻译
         */
        @JvmStatic
        fun start(context: Activity, type: Int, from: String, to: String, inputText: String, vararg shareViewPair: Pair<View, String>) {
            // The text, from and to extras are read only for TYPE_ENTER, TYPE_VOICE and TYPE_OUT;
            // the history mode reads "data" instead.
            val intent = Intent(context, TranslateActivity::class.java).apply {
                putExtra("type", type)
                putExtra("from", from)
                putExtra("to", to)
                putExtra("text", inputText)
            }
            // The pairs become shared elements of a scene transition, and onCreate waits for that
            // transition to end before focusing the input.
            ContextCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context,*shareViewPair).toBundle())
        }

        /**
         * Opens a saved record without any scene transition; onCreate reads the entity back with
         * getSerializableExtra and passes its id on to showResult.
         */
        fun startWithData(context: Context, translate: Translate){
            val intent = Intent(context, TranslateActivity::class.java).apply {
                putExtra("data", translate)
                putExtra("type", TYPE_HISTORY)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Fed by the Flow collected in onCreate with the 10 most recent records.
     */
    private val adapter = HomeTextAdapter2()
    /**
     * Result currently on screen; an id of 0 means it has not been stored yet, which
     * clearCurrentTranslate relies on.
     */
    private var currentTranslate: Translate? = null

    /**
     * Switches the card from the result group to the status group, keeping the source text
     * visible, and shows either a looping loading animation or a failure message.
     */
    private fun showStatus(source: String, error: Boolean) {
        val ui = binding
        ui.card.isVisible = true
        ui.statusGroup.isVisible = true
        ui.resultGroup.isGone = true
        ui.from.text = source
        if (error) {
            ui.status.cancelAnimation()
            ui.status.setImageResource(R.drawable.error)
            val str = getString(R.string.translate_fail_prefix)
            val retry = getString(R.string.retry)
            // The failure text is the prefix followed by a clickable retry span; tapping it calls
            // translateText again with the same source, which goes back to the loading state.
            ui.statusText.text = SpanUtils.with(ui.statusText)
                .append(str)
                .append(retry)
                .setClickSpan (Color.parseColor("#FF6477"),true){
                    translateText(source)
                }
                .create()
        } else {
            // INFINITE repeat keeps the spinner running until the error branch or showResult
            // replaces the status group.
            ui.status.setAnimation("loading.json")
            ui.status.repeatCount = LottieDrawable.INFINITE
            ui.status.playAnimation()
            ui.statusText.text = getString(R.string.translating)

        }
    }

    private fun showVoiceDialog() {
        // Runs before the dialog is built, so the dialog receives the fromLang that
        // checkLanguageSupport has already adjusted and never "auto".
        checkLanguageSupport()
        VoiceInputDialog(
            this, binding.langBar.fromLang
        ) { audioPath ->
            if (audioPath.isNotEmpty()) {
                // The voice translation runs whether granted is true or false; granted only
                // decides whether the event is reported.
                requireVip(this@TranslateActivity) { granted ->
                    if (granted){
                        FunReportSdk.getInstance().onEvent("pay_dj_s")
                    }
                    translateVoice(audioPath)
                }
            } else {
                MainHandler.handler.postDelayed(object : Runnable{
                    override fun run() {
                        binding.input.requestFocus()
                        KeyboardUtils.showSoftInput(binding.input)
                    }
                }, 200)

            }
        }.show()
    }

    /**
     * Forces the language bar into a pair that TranslateConfig.recentItems contains. Every branch
     * writes fromLang, so "auto" is always replaced, and one side is pushed to "zh" when needed.
     * Example: from "ja", to "ko", both listed, neither Chinese nor English, gives from "zh", to
     * "ko" and a toast.
     */
    private fun checkLanguageSupport() {
        val ui = binding
        // "auto" resolves to "en" when the target is "zh" and to "zh" otherwise, so the two sides
        // never become the same language here.
        val fromLang = ui.langBar.fromLang.let { if (it == "auto") {
            if (ui.langBar.toLang == "zh"){
                "en"
            }else {
                "zh"
            }
        }else{
            it
        } }
        val toLang = ui.langBar.toLang
        val source = LanguageItem(getLanguageName(fromLang), fromLang)
        val target = LanguageItem(getLanguageName(toLang), toLang)
        val sourceS = TranslateConfig.recentItems.contains(source)
        val targetS = TranslateConfig.recentItems.contains(target)
        if (!sourceS && !targetS) {
            Logger.e("都不支持")
            ui.langBar.fromLang = "zh"
            ui.langBar.toLang = "en"
            showToast(R.string.voice_lang_select_tip)
        } else if (!sourceS) {
            Logger.e("不支持源语言")
            ui.langBar.fromLang = "zh"
            ui.langBar.toLang = toLang
            showToast(R.string.voice_lang_select_tip)
        } else if (!targetS) {
            Logger.e("不支持目标语言")
            ui.langBar.fromLang = fromLang
            ui.langBar.toLang = "zh"
            showToast(R.string.voice_lang_select_tip)
        } else {
            Logger.e("都支持")
            // A listed pair is kept only if at least one side is "zh" or "en"; for example
            // "zh"→"fr" stays as it is.
            if (fromLang == "zh" || fromLang == "en" || toLang == "zh" || toLang == "en") {
                ui.langBar.fromLang = fromLang
                ui.langBar.toLang = toLang
            } else {
                Logger.e("源语言不是中英，目标语言不是中英")
                ui.langBar.fromLang = "zh"
                ui.langBar.toLang = toLang
                showToast(R.string.voice_lang_select_tip)
            }
        }
    }

    private fun initView(){
        val ui = binding
        // Adds the status-bar height plus 10 dp as top padding. The listener then removes itself,
        // so later inset dispatches cannot add the padding again.
        ui.root.setOnApplyWindowInsetsListener { view, windowInsets ->
            ui.root.setPadding(
                0,
                WindowInsetsCompat.toWindowInsetsCompat(windowInsets).getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).top + dpToPx(10),
                0,
                0
            )
            ui.root.setOnApplyWindowInsetsListener(null)
            windowInsets
        }
        ui.toHistory.setOnClickListener { RecordActivity.start(this, "TEXT") }
        ui.back.setOnClickListener { onBackPressed() }
        // The keyboard is hidden before the voice dialog opens; the dialog's empty-result path
        // shows it again.
        ui.mic.setOnClickListener {
           KeyboardUtils.hideSoftInput(binding.input)
            showVoiceDialog()
        }
        ui.clear.setOnClickListener {
            ui.input.setText("")
        }
        // Setting setHorizontallyScrolling to false lets the single-line text class wrap up to 5
        // lines and still report an IME action.
        ui.input.setHorizontallyScrolling(false)
        ui.input.maxLines = 5
        ui.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        ui.input.addTextChangedListener(object : TextWatcher{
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
                // The mic button and the clear/translate buttons are mutually exclusive: mic is
                // shown only while the field is empty.
                val text = ui.input.text.toString()
                ui.clear.isVisible = text.isNotEmpty()
                ui.mic.isVisible = text.isEmpty()
                ui.startTranslate.isVisible = text.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Only IME_ACTION_DONE starts a translation; it goes through the same VIP gate as the
        // translate button.
        ui.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val text = ui.input.text.toString().trim()
                if (text.isEmpty()) {
                    showToast(R.string.plz_input_words)
                    // True consumes the action for empty input; after starting a translation the
                    // listener returns false, so the IME may still perform its default action.
                    return@setOnEditorActionListener true
                }
                requireVip(this) { granted ->
                    if (granted){
                        FunReportSdk.getInstance().onEvent("pay_dj_s")
                    }
                    // The translation runs whether or not VIP is granted; granted only triggers
                    // the report event.
                    prepareTextTranslate(text)
                }
            }
            return@setOnEditorActionListener false
        }
        ui.startTranslate.setOnClickListener {
            val text = ui.input.text.toString().trim()
            if (text.isEmpty()) {
                showToast(R.string.plz_input_words)
                return@setOnClickListener
            }
            requireVip(this) { granted ->
                if (granted){
                    FunReportSdk.getInstance().onEvent("pay_dj_s")
                }
                prepareTextTranslate(text)
            }
        }
        // The views below are rebuilt into one horizontal row: source label, then a 30 dp exchange
        // icon 20 dp after it, then the target label 10 dp after the icon, with both labels
        // centred vertically on the icon.
        ui.langBar.function = "text"
        ui.langBar.viewBinding.run {
            root.setBackgroundResource(R.drawable.bg_lang_bar3)
            root.setPadding(dpToPx(25),0,dpToPx(25), 0)
            exchangeIcon.setImageResource(R.drawable.exchange2)
            fromLangText.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
            }
            exchangeIcon.layoutParams = ConstraintLayout.LayoutParams(
                dpToPx(30),
                dpToPx(30),
            ).apply {
                startToEnd = R.id.from_lang
                marginStart = dpToPx(20)
            }
            toLangText.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                startToEnd = R.id.exchange
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
                marginStart = dpToPx(10)
            }
        }
        ui.recyclerView.layoutManager = LinearLayoutManager(this)
        ui.recyclerView.adapter = adapter
    }

    /**
     * 两种语言都已下载且可离线时，先检查模型是否可用，
     * 不可用则提示下载，对话框关闭后再翻译
     */
    private fun prepareTextTranslate(text: String){
        val ui = binding
        val fromLang = ui.langBar.fromLang
        val toLang = ui.langBar.toLang
        // The online translator is used unless both languages are downloaded, offline mode is
        // supported, and offline mode is on.
        if (!isLanguageDownloaded(fromLang) || !isLanguageDownloaded(toLang)){
            // Skips the offline check: a language that is not downloaded always falls back to
            // translateText with the online path.
            translateText(text)
        }else{
            if (!isOfflineEnabled || !Data.isOfflineEnabled()) {
                translateText(text)
            }else{
                // Checks the source model first and the target model only if the source model is
                // ready; either failure shows the dialog for that language and returns.
                lifecycleScope.launch {
                    val fromReady = defaultTranslator.checkAvailable(fromLang)
                    if (!fromReady){
                        // Offline mode is switched off before the prompt appears.
                        Data.setOfflineEnabled(false)
                        // translateText runs when the dialog is dismissed, so the text is
                        // translated whether or not the user starts a download.
                        showOfflineDialog(fromLang) {
                            translateText(text)
                        }
                        return@launch
                    }
                    val toReady = defaultTranslator.checkAvailable(toLang)
                    if (!toReady){
                        Data.setOfflineEnabled(false)
                        showOfflineDialog(toLang) {
                            translateText(text)
                        }
                        return@launch
                    }
                    translateText(text)
                }
            }
        }
    }

    private fun translateText(text: String) {
        // Stores any unsaved previous result before the screen changes to the loading state.
        clearCurrentTranslate()
        showStatus(text, false)
        defaultTranslator.translateText(
            text,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            object : ResultsListener {
                // Reached without results; the status switches to the error view with its retry
                // link.
                override fun onComplete() {
                    showStatus(text, true)
                }

                override fun onResults(
                    from: String,
                    to: String,
                    result: List<TextTranslateResult>
                ) {
                    // Shows the field's current text as the source, not the text parameter. The
                    // target pieces are joined with spaces, so ["Hello", "world"] gives "Hello
                    // world".
                    showResult(
                        binding.input.text.toString(),
                        result.joinToString(" ") { it.target },
                    )
                }

            }
        )
    }

    private fun translateVoice(audio: String) {
        // Stores any unsaved previous result before transcription starts.
        clearCurrentTranslate()
        showLoading(getString(R.string.translate_ing))
        defaultTranslator.transcribe(
            audio,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            object : AudioListener {
                override fun onComplete() {
                    showToast(R.string.audio_translate_fail)
                    hideLoading()
                }

                // Passes the TTS file path on, so the saved entry keeps targetTTS for later
                // playback.
                override fun onAudio(result: SpeechTranslateResult) {
                    hideLoading()
                    showResult(
                        result.source,
                        result.target,
                        result.targetTtsPath
                    )
                }

            }
        )
    }

    /**
     * A new shown result is saved to the history and then forgotten; a stored one (nonzero id) is
     * left as it is. This happens before each new translation and on every pause.
     */
    private fun clearCurrentTranslate(){
        val entity = currentTranslate
        if (entity != null && entity.id == 0L){
            // upsert inserts the new record; the Flow collected in onCreate then refreshes the
            // recent list.
            AppDatabase.getInstance().translateDao().upsert(entity)
        }
        currentTranslate = null
    }

    /**
     * Asks the user to download the model for lang. after is attached to dismissal and runs
     * however the dialog is closed.
     */
    private fun showOfflineDialog(lang: String, after: (() -> Unit)?) {
        val dialog = MessageDialog(this)
            .setMessage(
                getString(
                    R.string.offline_lang_tip,
                    getLanguageName(lang)
                )
            )
            .setPositiveButton(getString(R.string.download)) {
                // A download already in progress only produces a toast, so a second session is not
                // started for the same language.
                if (ApiTranslator.isDownloading(lang)){
                    val text = getString(
                        R.string.offline_lang_downloading,
                        getLanguageName(lang)
                    )
                    showToast(text)
                }else{
                    defaultTranslator
                        .startSession(lang, ApiTranslator.createLanguageListener(lang))
                }
            }
        dialog.setOnDismissListener {
            after?.invoke()
        }
        dialog.show()
    }
    /**
     * Shows a finished translation and makes it the current entity. The default id of 0 marks it
     * as new, so clearCurrentTranslate will save it. Saved records pass their own id and are not
     * written again.
     */
    private fun showResult(
        from: String,
        to: String,
        path: String? = null,
        id: Long = 0,
    ) {
        val n = binding
        n.card.isVisible = true
        n.statusGroup.isGone = true
        n.resultGroup.isVisible = true
        n.from.text = from
        n.to.text = to
        n.fromLang.text = getLanguageName(n.langBar.fromLang)
        n.toLang.text = getLanguageName(n.langBar.toLang)
        // Both languages are taken from the language bar at display time, not from the
        // translator's callback arguments.
        val translate = Translate().apply {
            this.id = id
            fromLang = binding.langBar.fromLang
            toLang = binding.langBar.toLang
            source = from
            target = to
            path?.let { targetTTS = it }
        }
        currentTranslate = translate
        // The speak button is hidden whenever canSpeakTranslation returns false for this entity.
        n.toSpeak.isGone = if (translate.canSpeakTranslation()) {
            false
        } else {
            true
        }
        // The listeners are assigned again on every call, so each one captures the latest from, to
        // and translate values.
        n.toSpeak.setOnClickListener {
            // Clicks less than 1000 ms apart are ignored, so playback cannot be started twice.
            if (UiUtils.isFastClick(it, 1000)) return@setOnClickListener
            translate.speak(
                begin = {
                    n.toSpeak.apply {
                        // Plays the Lottie animation from assets while speech runs; end stops it
                        // and restores the static icon.
                        imageAssetsFolder = "speak/images"
                        setAnimation("speak/data.json")
                        playAnimation()
                    }
                },
                end = {
                    n.toSpeak.run {
                        cancelAnimation()
                        setImageResource(R.drawable.speak_active)
                    }
                })
        }
        n.copySrc.setOnClickListener {
            copyToClipboard(from)
        }
        n.copyDst.setOnClickListener {
            copyToClipboard(to)
        }
        FunReportSdk.getInstance().onEvent("dj_r_p")
    }

    override fun onBackPressed() {
        // Clearing the field first also runs the text watcher, which restores the mic button
        // before the exit transition.
        binding.input.setText("")
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window transitions are set before super.onCreate and setContentView, when the window
        // still accepts them.
        this.window.enterTransition = Fade()
        this.window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        lifecycleScope.launch {
            // Collected for the lifetime of lifecycleScope; each emission replaces the list and
            // scrolls back to the first row.
            AppDatabase.getInstance().translateDao().getRecent(10)
                .collect {
                    adapter.submitList(it)
                    binding.recyclerView.scrollToPosition(0)
                }
        }
        when(type){
            TYPE_ENTER -> {
                val ui = binding
                // Missing extras fall back to "auto" → "en".
                ui.langBar.fromLang = intent.getStringExtra("from") ?: "auto"
                ui.langBar.toLang = intent.getStringExtra("to") ?: "en"
                // Focus, the keyboard and the history group wait until the shared-element enter
                // transition ends. If the window has no such transition, no listener is added and
                // none of these steps run.
                val listener = object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition?) {}

                    override fun onTransitionEnd(transition: Transition?) {
                        //clean up when the transition ends
                        window.sharedElementEnterTransition?.removeListener(this)
                        // Posting delays the focus request until the input has finished its
                        // current layout pass.
                        ui.input.post{
                            ui.input.requestFocus()
                            KeyboardUtils.showSoftInput(ui.input)
                            ui.historyGroup.isVisible = true
                        }
                    }

                    override fun onTransitionCancel(transition: Transition?) {}

                    override fun onTransitionPause(transition: Transition?) {}

                    override fun onTransitionResume(transition: Transition?) {}
                }
                window.sharedElementEnterTransition?.addListener(listener)
            }
            TYPE_VOICE -> {
                binding.langBar.fromLang = intent.getStringExtra("from") ?: "auto"
                binding.langBar.toLang = intent.getStringExtra("to") ?: "en"
                 binding.historyGroup.isVisible = true
                // Opens the dialog right away; checkLanguageSupport inside it may rewrite the
                // languages set just above.
                showVoiceDialog()
            }
            TYPE_HISTORY -> {
                // A missing or wrongly typed extra gives null, and nothing is shown.
                val translate = intent.getSerializableExtra("data") as? Translate
                if (translate != null){
                    val ui = binding
                    ui.langBar.fromLang = translate.fromLang
                    ui.langBar.toLang = translate.toLang
                    ui.historyGroup.isVisible = true
                    // Passing the stored id keeps clearCurrentTranslate from inserting the record
                    // again on pause.
                    showResult(translate.source, translate.target, translate.targetTTS, translate.id)
                }
            }
            TYPE_OUT -> {
                val ui = binding
                ui.langBar.fromLang = intent.getStringExtra("from") ?: "auto"
                ui.langBar.toLang = intent.getStringExtra("to") ?: "en"
                // Text passed in by the caller is placed in the field, then trimmed to decide
                // whether a translation starts immediately.
                ui.input.setText(intent.getStringExtra("text"))
                val text = ui.input.text.toString().trim()
                if (text.isNotEmpty()){
                    ui.historyGroup.isVisible = true
                    requireVip(this) { granted ->
                        if (granted){
                            FunReportSdk.getInstance().onEvent("pay_dj_s")
                        }
                        prepareTextTranslate(text)
                    }
                }else{
                    // With no usable text this mode behaves like TYPE_ENTER and waits for the
                    // transition before focusing the input.
                    val listener = object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition?) {}

                        override fun onTransitionEnd(transition: Transition?) {
                            //clean up when the transition ends
                            window.sharedElementEnterTransition?.removeListener(this)
                            ui.input.post{
                                ui.input.requestFocus()
                                KeyboardUtils.showSoftInput(ui.input)
                                ui.historyGroup.isVisible = true
                            }
                        }

                        override fun onTransitionCancel(transition: Transition?) {}

                        override fun onTransitionPause(transition: Transition?) {}

                        override fun onTransitionResume(transition: Transition?) {}
                    }
                    window.sharedElementEnterTransition?.addListener(listener)
                }
            }
        }
        FunReportSdk.getInstance().onEvent("f_dj_c")
    }

    override fun onDestroy() {
        // Stops translator work still in flight so its callbacks do not reach this finished
        // activity.
        defaultTranslator.cancelAll()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Saves a new on-screen result each time the activity leaves the foreground and then
        // forgets it, so it is written at most once.
        clearCurrentTranslate()
    }
}
