/*
 * Runs a live speech translation screen on the shared translator from TranslatorProvider. The mic
 * button checks record permission and calls requireVip; its callback starts the translator with
 * the current language pair and switches to the stop button and animated wave. The listener set on
 * that translator puts live text into translationAdapter and moves each final result into
 * historyAdapter once the next result arrives. onFinished and the stop button both restore the
 * idle controls, and swapping languages stops any session. Pausing stops recording, and destroying
 * detaches the listener.
 */
package com.tools.app.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.getLanguageName
import com.tools.app.common.requireVip
import com.tools.app.request.BaseRealtimeTranslator
import com.tools.app.request.TranslatorProvider
import com.tools.app.ui.adapter.PairListAdapter
import com.tools.app.ui.adapter.TextPairAdapter
import app.ui.binding.RealtimeActivityBinding
import com.tools.app.common.UiUtils
import com.tools.app.common.dpToPx

class RealtimeActivity : BaseActivity() {
    private val binding by lazy { RealtimeActivityBinding.inflate(layoutInflater) }
    /**
     * Holds the last final pair until the next onResult, so it stays in the current row instead of
     * also appearing in history at once.
     */
    private var pendingTranslation: Pair<String, String>? = null
    private var fromLanguage = "zh"
    private var toLanguage = "en"
    private val translationAdapter = TextPairAdapter()
    private val historyAdapter = PairListAdapter()
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        FunReportSdk.getInstance().onEvent("tscy_c")
    }

    override fun onDestroy() {
        // The translator comes from TranslatorProvider rather than this activity, so the listener
        // is detached here to stop callbacks into views that no longer exist.
        TranslatorProvider.getTranslator().detachListener()
        super.onDestroy()
    }

    private fun setupViews() {
        // Sets the exchange button's top margin to the status-bar height plus 5dp, then
        // unregisters itself so only the first inset dispatch applies.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val top =
                WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top
            val params = binding.exchange.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = top + dpToPx(5)
            binding.exchange.layoutParams = params
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }
        binding.close.setOnClickListener { onBackPressed() }

        // Newest entries at the bottom: current translation first, then history
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        val concatAdapter = ConcatAdapter(translationAdapter, historyAdapter)
        binding.recyclerView.adapter = concatAdapter

        binding.from.text = getLanguageName(fromLanguage)
        binding.to.text = getLanguageName(toLanguage)
        binding.exchange.setOnClickListener { view ->
            FunReportSdk.getInstance().onEvent("realtime_lang_exchange")
            val temp = toLanguage
            toLanguage = fromLanguage
            fromLanguage = temp
            binding.from.text = getLanguageName(fromLanguage)
            binding.to.text = getLanguageName(toLanguage)
            // startTranslation receives the language pair only when a session starts, so the
            // session is stopped through the stop handler and the next mic press uses the swapped
            // pair.
            binding.stop.performClick()
        }
        binding.stop.setOnClickListener { view ->
            FunReportSdk.getInstance().onEvent("realtime_stop")
            if (UiUtils.isFastClick(view, 1000L)) return@setOnClickListener
            // stopRecording is called only while a session is active, but the controls are reset
            // to idle either way.
            if (TranslatorProvider.getTranslator().isActive()) {
                TranslatorProvider.getTranslator().stopRecording()
            }
            binding.mic.visibility = View.VISIBLE
            binding.stop.visibility = View.INVISIBLE
            binding.wave.visibility = View.GONE
            binding.wave.stopAnimation()
        }

        binding.mic.setOnClickListener { view ->
            FunReportSdk.getInstance().onEvent("realtime_mic")
            if (UiUtils.isFastClick(view, 1000L)) return@setOnClickListener
            if (!checkRecordPermission()) return@setOnClickListener
            // The callback starts translation whether result is true or false; result only decides
            // whether the purchase event is reported.
            requireVip(this, "realtime") { result ->
                if (result) {
                    FunReportSdk.getInstance().onEvent("pay_tscy_s")
                }
                TranslatorProvider.getTranslator().startTranslation(fromLanguage, toLanguage)
                binding.mic.visibility = View.INVISIBLE
                binding.stop.visibility = View.VISIBLE
                binding.wave.visibility = View.VISIBLE
                binding.wave.startAnimation()
                // Replaces whatever the current row showed with a prompt naming the source
                // language.
                translationAdapter.setTexts("", getString(R.string.realtime_start_speak, getLanguageName(fromLanguage)))
            }
        }
        TranslatorProvider.getTranslator().listener = object : BaseRealtimeTranslator.TranslatorListener {
            override fun onStarted() {}

            // Trace: partial "ni" is shown; final "nihao"/"hello" is shown and held; the next
            // partial "zai" replaces the row, adds the held pair to history and clears it.
            override fun onResult(originalText: String, translatedText: String, isFinal: Boolean) {
                translationAdapter.setTexts(originalText, translatedText)
                pendingTranslation?.let {
                    historyAdapter.addPair(it)
                    pendingTranslation = null
                }
                if (isFinal) {
                    pendingTranslation = originalText to translatedText
                }
            }

            override fun onFinished() {
                binding.mic.visibility = View.VISIBLE
                binding.stop.visibility = View.INVISIBLE
                binding.wave.visibility = View.GONE
                binding.wave.stopAnimation()
            }

            override fun onVolume(volume: Double) {
                // Volume is scaled by 5 before it reaches the wave, e.g. 0.2 gives a peak of 1.0.
                binding.wave.setPeak((volume * 5).toFloat())
            }
        }
        // Initial prompt shown before any session has started.
        translationAdapter.setTexts("", getString(R.string.click_mic_to_speak))
    }

    override fun onPause() {
        super.onPause()
        // Stops without checking isActive, unlike the stop button; the idle controls are restored
        // only if the translator calls onFinished.
        TranslatorProvider.getTranslator().stopRecording()
    }
}
