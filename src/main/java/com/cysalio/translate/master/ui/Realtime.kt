/*
 * Runs a full-screen real-time speech translation screen around the shared translator returned by
 * TranslatorProvider. A mic tap starts or stops that translator, and the nested listener sends its
 * callbacks back into the views. Live text sits in a header adapter placed after the list of
 * finished sentences. A finished sentence waits in pendingSentence and moves into the list only
 * when the next result arrives. The recording flag, fromLang and toLang are shared by the click
 * handler, the language bar callback and the listener, and stopTranslation returns them all to the
 * idle state.
 */
package com.cysalio.translate.master.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysalio.translate.master.ui.view.LangBar
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.databinding.ActivityRealtimeBinding
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.BaseRealtimeTranslator
import com.tools.app.request.TranslatorProvider
import com.tools.app.ui.adapter.RealtimeAdapter
import com.tools.app.ui.adapter.RealtimeHeaderAdapter
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.getLanguageName
import com.tools.app.common.checkPermission

class Realtime : BaseActivity() {
    private val bindingLazy = lazy { ActivityRealtimeBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private var fromLang = "zh"
    private var recording = false
    private var toLang = "en"

    private val headerAdapter = RealtimeHeaderAdapter()
    private val adapter = RealtimeAdapter()

    // 已完成的一句话，等收到下一次翻译结果时加入列表
    private var pendingSentence: Pair<String, String>? = null

    override fun isFullScreen() = true


    /**
     * Registered as the translator listener in setupViews and detached in onDestroy; being nested,
     * it reads and writes the activity's private fields directly.
     */
    private class RealtimeCallback(
        private val binding: ActivityRealtimeBinding,
        private val realtime: Realtime
    ) :
        BaseRealtimeTranslator.TranslatorListener {
        override fun onStarted() {
            binding.waveView.start()
            realtime.binding.tvState.text =
                realtime.getString(
                    R.string.realtime_start_speak,
                    getLanguageName(realtime.fromLang)
                )

        }

        override fun onVolume(volume: Double) {
            // The raw volume is scaled by five before drawing, so a volume of 0.2 gives a peak of
            // 1.0.
            binding.waveView.setPeak((volume * 5).toFloat())
        }

        /**
         * Trace: ("你好", "Hello", true) shows in the header and is stored; a following ("我", "I",
         * false) first appends the stored pair to the list, then shows the new text in the header.
         */
        override fun onResult(source: String, target: String, sentenceFinish: Boolean) {

            realtime.binding.view2.visibility = View.VISIBLE
            realtime.binding.recyclerView.visibility = View.VISIBLE
            realtime.binding.tvState.visibility = View.GONE
            realtime.headerAdapter.updateTexts(source, target)
            // 如果之前的句已经翻译完成，加入列表
            realtime.pendingSentence?.let {
                realtime.adapter.addPair(it)
                realtime.pendingSentence = null
            }
            // 本句结束，存起来等下一次结果时加入列表
            if (sentenceFinish) {
                // Two finished results in a row lose nothing, because the earlier one was appended
                // before this assignment; the newest finished sentence stays only in the header
                // until another result arrives.
                realtime.pendingSentence = source to target
            }
            realtime.scrollToBottom()
        }

        override fun onFinished() {
            // Ending from the translator side goes through stopTranslation, so the button, hint
            // and state text reset the same way as after a manual stop.
            realtime.stopTranslation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        XHReportSdk.getInstance().onEvent("tscy_c")
    }

    private fun setupViews() {
        binding.langBar.viewBinding.apply {
            // 设置语言栏样式
            fromArrowIcon.setImageResource(R.drawable.icon_lang_select)
            toArrowIcon.setImageResource(R.drawable.icon_lang_select)
            exchangeIcon.setImageResource(R.drawable.icon_lang_exchange)
        }
        // 设置波形样式
        binding.waveView.setStyle(0)
        binding.backButton.setOnClickListener { onBackClick(it) }
        // 设置翻译列表
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Adapter order puts the header items after the finished sentences, so the live sentence
        // is drawn at the bottom of the list.
        binding.recyclerView.adapter = ConcatAdapter(adapter, headerAdapter)

        // 初始化语言栏
        binding.langBar.type = 5
        // 初始化语言
        binding.langBar.fromLang = fromLang
        binding.langBar.toLang = toLang
        // 监听语言切换事件
        binding.langBar.languageChangeCallback = object : LangBar.LanguageChangeCallback {
            override fun onLanguageChanged(from: String, to: String) {
                // 语言切换埋点
                XHReportSdk.getInstance().onEvent("realtime_lang_exchange")

                // An "auto" source is replaced by "zh", so startTranslation never receives "auto"
                // from the language bar.
                if (from == "auto") {
                    this@Realtime.fromLang = "zh"
                } else {
                    this@Realtime.fromLang = from
                }
                this@Realtime.toLang = to
                // 语言切换时，更新语言
                // The translator cannot switch languages in place, so it is stopped, and the next mic
                // tap starts it with the new pair.
                stopTranslation()
            }
        }

        // 设置录音按钮点击事件
        binding.micButton.setOnClickListener { onMicClick(binding, it) }
        // 设置语音识别回调
        TranslatorProvider.getTranslator().listener = RealtimeCallback(binding, this)
        // 设置默认状态文本
        binding.tvState.setText(R.string.click_mic_to_speak)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun onMicClick(binding: ActivityRealtimeBinding, it: View?) {
        // 点击录音按钮埋点
        XHReportSdk.getInstance().onEvent("realtime_mic")
        // 判断是否可以开始翻译
        if (!checkAvailable()) return
        // 检查权限
        if (!checkPermission(this, "realtime")) return
        if (recording) {
            // 停止翻译
            XHReportSdk.getInstance().onEvent("realtime_stop")
            stopTranslation()
        } else {
            // The flag is set before the translator reports onStarted; tvState shows the
            // connecting text until onStarted replaces it.
            recording = true
            // 开始翻译
            TranslatorProvider.getTranslator().startTranslation(fromLang, toLang)
            // 设置按钮为暂停状态
            binding.micButton.setImageResource(R.drawable.icon_realtime_pause)
            binding.tvHint.setText(R.string.click_mic_to_pause)
            binding.tvState.setText(R.string.connecting)
        }
    }

    fun scrollToBottom() {
        binding.recyclerView.post {
            // The position comes from the list adapter alone; in the concatenated list that index
            // is the first header item. Posting defers the scroll until the newly added row is
            // laid out.
            binding.recyclerView.scrollToPosition(adapter.itemCount)
        }
    }

    /**
     * Called by the mic button, the language bar and the listener's onFinished, so all three leave
     * the screen in the same idle state.
     */
    fun stopTranslation() {
        recording = false
        TranslatorProvider.getTranslator().stopRecording()
        binding.micButton.setImageResource(R.drawable.icon_realtime_play)
        binding.waveView.stop()
        binding.tvHint.setText(R.string.click_mic_to_speak)
        binding.tvState.setText(R.string.click_mic_to_speak)
    }

    override fun onDestroy() {
        // The listener is detached before the activity is torn down, so translator callbacks no
        // longer reach this screen's views; the destroyed event is posted on FlowBus afterwards.
        TranslatorProvider.getTranslator().detachListener()
        super.onDestroy()
        FlowBus.post(EventKeys.REALTIME_DESTROYED)
    }

    override fun onPause() {
        super.onPause()
        // Only recording stops here; the recording flag, button icon and texts keep their current
        // state.
        TranslatorProvider.getTranslator().stopRecording()
    }


}
