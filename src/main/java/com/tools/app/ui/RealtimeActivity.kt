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
import com.tools.app.common.dp
import com.tools.app.common.getLanguageName
import com.tools.app.common.isFastClick
import com.tools.app.common.requireVip
import com.tools.app.request.BaseRealtimeTranslator
import com.tools.app.request.TranslatorProvider
import com.tools.app.ui.adapter.PairListAdapter
import com.tools.app.ui.adapter.TextPairAdapter
import app.ui.binding.RealtimeActivityBinding

class RealtimeActivity : BaseActivity() {
    private val binding by lazy { RealtimeActivityBinding.inflate(layoutInflater) }
    private var pendingTranslation: Pair<String, String>? = null
    private var fromLanguage = "zh"
    private var toLanguage = "en"
    private val translationAdapter = TextPairAdapter()
    private val historyAdapter = PairListAdapter()
    override fun isEdgeToEdge(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        FunReportSdk.b().h("tscy_c")
    }

    override fun onDestroy() {
        TranslatorProvider.translator.detachListener()
        super.onDestroy()
    }

    private fun setupViews() {
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val top =
                WindowInsetsCompat.toWindowInsetsCompat(insets).f(WindowInsetsCompat.Type.e()).b
            val params = binding.exchange.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = top + dp(5)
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
            FunReportSdk.b().h("realtime_lang_exchange")
            val temp = toLanguage
            toLanguage = fromLanguage
            fromLanguage = temp
            binding.from.text = getLanguageName(fromLanguage)
            binding.to.text = getLanguageName(toLanguage)
            binding.stop.performClick()
        }
        binding.stop.setOnClickListener { view ->
            FunReportSdk.b().h("realtime_stop")
            if (view.isFastClick(1000L)) return@setOnClickListener
            if (TranslatorProvider.translator.isActive()) {
                TranslatorProvider.translator.stopRecording()
            }
            binding.mic.visibility = View.VISIBLE
            binding.stop.visibility = View.INVISIBLE
            binding.wave.visibility = View.GONE
            binding.wave.stop()
        }

        binding.mic.setOnClickListener { view ->
            FunReportSdk.b().h("realtime_mic")
            if (view.isFastClick(1000L)) return@setOnClickListener
            if (!hasPermission()) return@setOnClickListener
            requireVip("realtime") { result ->
                if (result) {
                    FunReportSdk.b().h("pay_tscy_s")
                }
                TranslatorProvider.translator.startTranslation(fromLanguage, toLanguage)
                binding.mic.visibility = View.INVISIBLE
                binding.stop.visibility = View.VISIBLE
                binding.wave.visibility = View.VISIBLE
                binding.wave.start()
                translationAdapter.setTexts("", getString(R.string.realtime_start_speak, getLanguageName(fromLanguage)))
            }
        }
        TranslatorProvider.translator.listener = object : BaseRealtimeTranslator.TranslatorListener {
            override fun onStarted() {}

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
                binding.wave.stop()
            }

            override fun onVolume(volume: Double) {
                binding.wave.setPeak((volume * 5).toFloat())
            }
        }
        translationAdapter.setTexts("", getString(R.string.click_mic_to_speak))
    }

    override fun onPause() {
        super.onPause()
        TranslatorProvider.translator.stopRecording()
    }
}
