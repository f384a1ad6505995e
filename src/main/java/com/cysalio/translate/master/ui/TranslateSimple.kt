/*
 * A screen for translating typed text and showing the result, with speak, copy and favorite
 * actions. Text is sent from the IME Done key or the translate button, passes through requireVip,
 * then prepareTextTranslate. That method checks offline language availability when the offline
 * setting allows it, and ends in requestTranslation. requestTranslation shows a loading state and
 * hands the text to defaultTranslator. Its listener either builds a Translate for showResult,
 * which also writes it through the DAO, or shows an error with a retry link. The "type" extra
 * chooses the startup path in onCreate, and the PhraseGroup extra scopes favorites and recording.
 */
package com.cysalio.translate.master.ui

import com.tools.app.dialog.MessageDialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.transition.Fade
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieDrawable
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.common.extraKey
import com.tools.app.common.canSpeakTranslation
import com.tools.app.common.speak
import com.tools.app.databinding.ActivityTranslateSimpleBinding
import com.tools.app.databinding.LayoutLangBarBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.PhraseGroup
import com.tools.app.db.Translate
import com.tools.app.request.ApiTranslator
import com.tools.app.request.ResultsListener
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.isOfflineEnabled
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.view.FavoriteTipView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.xhroi.report.sdk.XHReportSdk

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.tools.app.common.dpToPx
import com.tools.app.common.getColorCompat
import com.tools.app.common.getLanguageName
import com.tools.app.common.hide
import com.tools.app.common.requireVip
import com.tools.app.common.showToast
import com.tools.app.common.isOfflineSupported
import com.tools.app.common.copyToClipboard

class TranslateSimple : BaseActivity() {

    // The binding's static inflate method is resolved by name
    private val binding by lazy {
        // getMethod returns the static inflate(LayoutInflater), so invoke takes a null receiver.
        // The lazy delegate delays inflation until setContentView in onCreate first reads binding.
        ActivityTranslateSimpleBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTranslateSimpleBinding
    }
    /**
     * Defaults to 0 when the extra is missing. onCreate handles only 0, 2 and 3; other values,
     * such as the 4 set by startWithPhraseGroup, fall through with no startup action.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Each emission of the recent-ten flow in onCreate is submitted as a new ArrayList.
     */
    private val resultAdapter = HomeTextAdapter2()

    private val favoriteGroupLazy by lazy {
        // The safe cast yields null when the extra is absent or holds something else, for example
        // the Translate that startWithTranslate stores under extraKey().
        intent.getSerializableExtra(extraKey()) as? PhraseGroup
    }

    // 语言栏viewBinding
    private fun initView(): LayoutLangBarBinding {
        // onApplyInsets removes this listener after its first call, so the padding is applied only
        // once.
        binding.root.setOnApplyWindowInsetsListener(::onApplyInsets)
        binding.back.setOnClickListener(::onBackClick)
        binding.record.setOnClickListener(::onRecordClick)
        binding.clear.setOnClickListener(::onClearClick)

        binding.input.apply {
            // Turning off horizontal scrolling lets long text wrap. The raw input type gives the
            // IME a plain text class with no multi-line flag, so it can offer the Done action
            // instead of a newline.
            setHorizontallyScrolling(false)
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            addTextChangedListener(InputTextWatcher(binding))
            // Only an empty Done consumes the event (returns true) after showing the toast. A
            // non-empty Done and every other action return false, so default handling still runs.
            setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val input = binding.input.text.toString().trim()
                    if (input.isNotEmpty()) {
                        KeyboardUtils.hideSoftInput(this@TranslateSimple)
                        requireVip(this@TranslateSimple) {
                            if (it) XHReportSdk.getInstance().onEvent("pay_dj_s")
                            prepareTextTranslate(input)
                        }
                    } else {
                        showToast(R.string.plz_input_words)
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
            // The hint appears 500 ms after setup; onBackPressed clears it again.
            postDelayed({ setHint(R.string.plz_input_words) }, 500)
        }
        binding.inputLayout.setOnClickListener(::onInputClick)

        binding.translateButton.setOnClickListener(::onTranslateClick)

        // Inside this apply, type resolves to the language bar's property, because the activity's
        // own type is a read-only lazy val.
        binding.langBar.apply {
            function = "text"
            type = 0
            viewBinding.apply {
                root.setBackgroundResource(R.drawable.bg_lang_bar3)
                root.setPadding(0, 0, 0, 0)
                exchangeIcon.setImageResource(R.drawable.exchange2)
            }
        }
        // onCreate ignores this return value.
        return binding.langBar.viewBinding
    }

    /**
     * Follows the same path as the Done action, except the empty case only shows a toast.
     */
    private fun onTranslateClick(v: View) {
        val input = binding.input.text.toString().trim()
        if (input.isNotEmpty()) {
            KeyboardUtils.hideSoftInput(this)
            requireVip(this) {
                if (it) XHReportSdk.getInstance().onEvent("pay_dj_s")
                prepareTextTranslate(input)
            }
        } else {
            showToast(R.string.plz_input_words)
        }
    }

    /**
     * Example: a 72 px status bar top and a dpToPx(10) of 30 px on a density-3 screen give a top
     * padding of 102 px.
     */
    private fun onApplyInsets(v: View, insets: WindowInsets): WindowInsets {
        val statusBar = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars())
        val statusBarHeight = statusBar.top
        binding.root.setPadding(0, statusBarHeight + dpToPx(10), 0, 0)
        // Detaching here keeps later inset dispatches from adding the padding again.
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onRecordClick(v: View) {
        Record.start(this, favoriteGroupLazy)
    }

    private fun onClearClick(v: View) {
        // Clearing the text fires InputTextWatcher, which hides the result, status and action
        // groups.
        binding.input.setText("")
    }

    private fun onInputClick(v: View) {
        binding.input.requestFocus()
        // Places the cursor after the last character before the keyboard opens.
        binding.input.setSelection(binding.input.text.length)
        KeyboardUtils.showSoftInput(binding.input)
    }

    private fun prepareTextTranslate(text: String) {
        val srcLang = binding.langBar.fromLang
        val dstLang = binding.langBar.toLang
        // Any one failing condition sends the text straight to requestTranslation: an unsupported
        // source or target language, or either offline flag being off.
        if (!isOfflineSupported(srcLang) || !isOfflineSupported(dstLang) || !isOfflineEnabled || !Data.isOfflineEnabled()) {
            requestTranslation(text)
            return
        }
        // The source language is checked first; the target is checked only if the source is
        // available. The first missing language turns off the offline setting, so the next request
        // skips this check, and it opens the download dialog, whose dismissal still runs the
        // translation.
        lifecycleScope.launch {
            if (!defaultTranslator.checkAvailable(srcLang)) {
                Data.setOfflineEnabled(false)
                showOfflineDialog(srcLang) { requestTranslation(text) }
                return@launch
            }
            if (!defaultTranslator.checkAvailable(dstLang)) {
                Data.setOfflineEnabled(false)
                showOfflineDialog(dstLang) { requestTranslation(text) }
                return@launch
            }
            // Reached only when both languages report available.
            requestTranslation(text)
        }
    }

    private fun showOfflineDialog(lang: String, fallback: (() -> Unit)?) {
        val dialog = MessageDialog(this)
            .setMessage(getString(R.string.offline_lang_tip, getLanguageName(lang)))
            .setPositiveButton(getString(R.string.download)) { onDownloadClick(lang, it) }
        // The fallback runs on any dismissal, whether or not the download button was pressed.
        dialog.setOnDismissListener { onDialogDismiss(fallback, it) }
        dialog.show()
    }

    // 离线语言下载
    private fun onDownloadClick(lang: String, d: View) {
        // A second tap while the same language is downloading only shows a toast and starts no new
        // session.
        if (ApiTranslator.isDownloading(lang)) {
            showToast(getString(R.string.offline_lang_downloading, getLanguageName(lang)))
            return
        }
        defaultTranslator.startSession(lang, ApiTranslator.createLanguageListener(lang))
    }

    private fun onDialogDismiss(fallback: (() -> Unit)?, dialog: DialogInterface?) {
        fallback?.invoke()
    }

    /**
     * Used for fresh results and for a Translate passed in with type 2. It switches from the
     * status view to the result and action groups.
     */
    private fun showResult(translate: Translate) {
        binding.resultGroup.visibility = View.VISIBLE
        binding.actionGroup.visibility = View.VISIBLE
        binding.statusGroup.visibility = View.GONE

        // Setting the source fires InputTextWatcher; non-empty text shows the clear button and
        // leaves the groups visible.
        binding.input.setText(translate.source)
        binding.input.clearFocus()
        binding.result.text = translate.target
        // The record is written through update every time it is displayed, including on reopen.
        AppDatabase.getInstance().translateDao().update(translate)

        binding.speak.visibility = if (translate.canSpeakTranslation()) View.VISIBLE else View.GONE
        binding.speak.setOnClickListener { onSpeakClick(translate, it) }
        binding.copyDst.setOnClickListener { onCopyClick(translate, it) }
        // The icon follows isFavorite(), while onFavoriteToggle decides membership with isInGroup
        // for the launching group.
        binding.favorite.setImageResource(if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
        // 收藏
        binding.favorite.setOnClickListener { onFavoriteToggle(translate, it) }

        XHReportSdk.getInstance().onEvent("dj_r_p")
    }

    private fun onSpeakClick(translate: Translate, v: View) {
        translate.speak(null, null)
    }

    private fun onCopyClick(translate: Translate, v: View) {
        copyToClipboard(translate.target)
    }

    private fun onFavoriteToggle(translate: Translate, v: View) {
        // With no launching group, the group id passed is null.
        val wasFavorite = translate.isInGroup(favoriteGroupLazy?.groupId)
        // setFavorite returns the groups it changed, and FavoriteTipView receives them.
        val affectedGroups = translate.setFavorite(!wasFavorite, favoriteGroupLazy?.groupId)
        binding.favorite.setImageResource(if (translate.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
        AppDatabase.getInstance().translateDao().update(translate)
        FavoriteTipView.show2(this, translate, affectedGroups) {
            // The callback refreshes the icon from the Translate that FavoriteTipView hands back.
            binding.favorite.setImageResource(if (it.isFavorite()) R.drawable.favorite_yes else R.drawable.favorite_no)
        }
    }

    /**
     * message is the source text, kept only so retry can resend it; it is never displayed. Both
     * states clear the result text and hide the speak button.
     */
    private fun showStatus(message: String, error: Boolean) {
        binding.statusGroup.visibility = View.VISIBLE
        binding.resultGroup.visibility = View.VISIBLE
        binding.speak.visibility = View.GONE
        binding.result.text = ""

        if (error) {
            // Stops the looping loading animation before the static error image replaces it.
            binding.status.cancelAnimation()
            binding.status.setImageResource(R.drawable.error)
            val s1 = getString(R.string.translate_fail_prefix)
            val s2 = getString(R.string.retry)
            // The retry text is appended after the prefix and made a red click span. Tapping it
            // calls requestTranslation directly, skipping requireVip and the offline check.
            binding.statusText.text = SpanUtils.with(binding.statusText)
                .append(s1)
                .append(s2)
                .setClickSpan(getColorCompat(R.color.red), true) { onRetryClick(message, it) }
                .create()
        } else {
            binding.status.setAnimation("loading.json")
            // The loading animation repeats until cancelAnimation in the error branch replaces it.
            binding.status.repeatCount = LottieDrawable.INFINITE
            binding.status.playAnimation()
            binding.statusText.text = getString(R.string.translating)
        }
    }

    private fun onRetryClick(text: String, v: View) {
        requestTranslation(text)
    }

    private fun requestTranslation(text: String) {
        // The loading state is shown before the request. Languages are read from the bar at
        // request time, not when the text was typed.
        showStatus(text, false)
        defaultTranslator.translateText(text, binding.langBar.fromLang, binding.langBar.toLang, object : ResultsListener {
            override fun onResults(src: String, dst: String, segs: List<TextTranslateResult>) {
                val translate = Translate().apply {
                    fromLang = src
                    toLang = dst
                    // source is the requested text, not the input box when the result arrives.
                    source = text
                    // Segments are joined with single spaces; the segments "Hello," and "world"
                    // give "Hello, world".
                    target = segs.joinToString(separator = " ") { it.target }
                }
                showResult(translate)
            }

            override fun onComplete() {
                // onComplete always switches to the error state with a retry link for the same
                // text.
                showStatus(text, true)
            }
        })
    }

    companion object {

        @JvmStatic
        fun start(context: Activity, type: Int, inputText: String, vararg shareViewPair: Pair<View, String>) {
            val intent = Intent(context, TranslateSimple::class.java)
            intent.putExtra("type", type)
            intent.putExtra("text", inputText)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, *shareViewPair)
            ContextCompat.startActivity(context, intent, options.toBundle())
        }

        /**
         * Opens in type 2 mode, where onCreate restores the languages and shows this Translate.
         */
        fun startWithTranslate(context: Context, translate: Translate) {
            val intent = Intent(context, TranslateSimple::class.java)
            intent.putExtra("type", 2)
            intent.putExtra(extraKey(), translate)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithPhraseGroup(context: Activity, phraseGroup: PhraseGroup?) {
            val intent = Intent(context, TranslateSimple::class.java)
            intent.putExtra("type", 4)
            // A null group is not stored, so favoriteGroupLazy resolves to null.
            phraseGroup?.let { intent.putExtra(extraKey(), it) }
            context.startActivity(intent)
        }
    }

    /**
     * Reads binding.input rather than the s argument. Empty text hides the clear button and all
     * result UI; non-empty text only shows the clear button and restores nothing else.
     */
    class InputTextWatcher(private val binding: ActivityTranslateSimpleBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val input = binding.input.text.toString()
            val showClear = input.isNotEmpty()
            binding.clear.visibility = if (showClear) View.VISIBLE else View.GONE
            if (!showClear) {
                binding.result.text = ""
                binding.resultGroup.visibility = View.GONE
                binding.statusGroup.visibility = View.GONE
                binding.actionGroup.visibility = View.GONE
                binding.speak.visibility = View.GONE
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fade transitions are set before super.onCreate.
        window.enterTransition = Fade()
        window.exitTransition = Fade()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        lifecycleScope.launch {
            // collectLatest runs in lifecycleScope and receives every change to the ten most
            // recent records.
            AppDatabase.getInstance().translateDao().getRecent(10).collectLatest {
                resultAdapter.submitList(ArrayList(it))
            }
        }
        when (type) {
            0 -> {
                // Focus and the keyboard wait until the shared-element enter transition ends. The
                // listener removes itself, and post defers the focus request to the input's next
                // message. Without a shared-element transition, nothing is focused.
                val listener = object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {}

                    override fun onTransitionEnd(transition: Transition) {
                        window.sharedElementEnterTransition?.removeListener(this)
                        binding.input.post {
                            binding.input.requestFocus()
                            KeyboardUtils.showSoftInput(binding.input)
                        }
                    }

                    override fun onTransitionCancel(transition: Transition) {}

                    override fun onTransitionPause(transition: Transition) {}

                    override fun onTransitionResume(transition: Transition) {}
                }
                window.sharedElementEnterTransition?.addListener(listener)
            }
            2 -> {
                // Restores the saved languages on the bar before showing the stored result.
                intent.getSerializableExtra(extraKey())?.let { it as? Translate }?.let {
                    binding.langBar.fromLang = it.fromLang
                    binding.langBar.toLang = it.toLang
                    showResult(it)
                }
            }
            3 -> {
                // Prefills the input from the "text" extra. Non-empty text is translated at once;
                // empty text falls back to the same keyboard-after-transition behaviour as type 0.
                binding.input.setText(intent.getStringExtra("text"))
                val input = binding.input.text.toString().trim()
                if (input.isNotEmpty()) {
                    requireVip(this) {
                        if (it) {
                            XHReportSdk.getInstance().onEvent("pay_dj_s")
                        }
                        prepareTextTranslate(input)
                    }
                } else {
                    val listener = object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            window.sharedElementEnterTransition?.removeListener(this)
                            binding.input.post {
                                binding.input.requestFocus()
                                KeyboardUtils.showSoftInput(binding.input)
                            }
                        }

                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionPause(transition: Transition) {
                        }

                        override fun onTransitionResume(transition: Transition) {
                        }
                    }
                    window.sharedElementEnterTransition?.addListener(listener)
                }
            }
        }
        // Sent on every creation, whatever the type.
        XHReportSdk.getInstance().onEvent("f_dj_c")
    }

    override fun onBackPressed() {
        binding.input.apply {
            // Clearing the text runs InputTextWatcher, which hides the result UI before
            // super.onBackPressed starts the exit.
            setText("")
            setHint("")
            clearFocus()
        }
        binding.resultGroup.visibility = View.GONE
        KeyboardUtils.hideSoftInput(this)
        super.onBackPressed()
    }

    override fun onDestroy() {
        defaultTranslator.cancelAll()
        super.onDestroy()
    }
}
