/*
 * Runs a two-sided voice chat translator backed by the chat table. The left mic takes Chinese
 * speech and translates it into the chosen other language. The right mic takes that language and
 * translates it into Chinese. Each result becomes a ChatMessage that is added to the adapter only.
 * onPause later inserts the listed messages not yet in the table, and pull-to-refresh uses the
 * count of stored listed messages as the offset for older ones.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.TranslateConfig
import com.tools.app.common.getLanguageName
import com.tools.app.common.nextSequence
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.ChatMessage
import com.tools.app.request.AudioListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.ChatAdapter
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.ui.dialog.VoiceInputDialog
import app.ui.binding.FragmentChatBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.tools.app.common.showToast

/**
 * 聊天翻译页。
 * 页面：刷新历史 + 清空 + 中文输入麦 + 对侧语言/麦 + 聊天流。
 *
 *  - 左栏固定为中文，右栏可选对侧语言；点左麦用中文识别，点右麦用所选语言识别。
 *  - 一方说完，另一方自动翻译。
 */
class ChatTranslateFragment : BaseFragment() {

    // 通过反射调用绑定类的静态 inflate 方法
    internal val binding: FragmentChatBinding by lazy {
        // Built on first access from the fragment's layoutInflater. Every later access,
        // onCreateView included, gets this same instance.
        FragmentChatBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentChatBinding
    }
    private val adapter by lazy { ChatAdapter(hostActivity) }
    /**
     * Written only by the refresh listener, where it is the offset passed to loadChats.
     */
    private var itemCount = 0
    /**
     * Code of the right-hand language. It is the target when the left mic speaks and the source
     * when the right mic speaks. Only the language dialog changes it.
     */
    private var fromLang = "en"

    /**
     * Gives RightGuideShow the host activity so it can build its popup view.
     */
    internal val chatActivity: ComponentActivity
        get() = hostActivity

    /**
     * The attributes are changed and then assigned back so the window applies the new alpha.
     * RightGuideShow uses this to dim the screen while its popup is open.
     */
    internal fun setWindowAlpha(alpha: Float) {
        val params = hostActivity.window.attributes
        params.alpha = alpha
        hostActivity.window.attributes = params
    }

    /**
     * Reads from offset 0 and reverses the DAO's order, then replaces the whole list.
     */
    private fun loadChats() {
        val chats = AppDatabase.getInstance().chatDao().loadChats(0).reversed()
        adapter.resetItems(chats)
    }

    /**
     * 把识别得到的 [text] 从 [source] 翻译为 [target]，并落入聊天流。
     */
    private fun translateText(source: String, target: String, text: String) {
        (hostActivity as BaseActivity).showLoading(getString(R.string.translate_ing))
        // The loading indicator shown above is hidden in both callbacks, whichever one fires.
        defaultTranslator.transcribe(text, source, target, object : AudioListener {
            override fun onComplete() {
                // On this path no message is added; the user only sees the failure toast.
                showToast(R.string.audio_translate_fail)
                (hostActivity as BaseActivity).hideLoading()
            }

            override fun onAudio(result: SpeechTranslateResult) {
                (hostActivity as BaseActivity).hideLoading()
                val chat = ChatMessage().apply {
                    // onPause checks this sequence id with existsById to tell unsaved messages
                    // from stored ones.
                    this.id = nextSequence("CHAT")
                    this.sourceLang = source
                    this.targetLang = target
                    this.sourceText = result.source
                    this.targetText = result.target
                    this.ttsPath = result.targetTtsPath ?: ""
                    // Chinese speakers go on side 0 (left) and all others on side 1, so source
                    // "zh" gives 0 and "fr" gives 1.
                    this.side = if (source == "zh") 0 else 1
                    this.createdAt = System.currentTimeMillis()
                }
                adapter.appendItems(listOf(chat))
                // Scrolls to the message just appended, which is now the last one.
                binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下拉刷新：向上加载更多历史消息
        binding.refreshLayout.setOnRefreshListener { _ ->
            itemCount = adapter.data.count { AppDatabase.getInstance().chatDao().existsById(it.id) }
            // The number of listed messages already stored is passed to loadMore. The results are
            // prepended above them.
            val more = AppDatabase.getInstance().chatDao().loadChats(itemCount).reversed()
            binding.refreshLayout.finishRefresh()
            // Older rows go above the current list. For example, if 15 of the listed messages are
            // stored, loadChats(15) skips those 15 rows.
            adapter.prependItems(more)
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(hostActivity))
        binding.recyclerView.setAdapter(adapter)

        binding.delete.setOnClickListener {
            MessageDialog(hostActivity).setMessage(getString(R.string.chat_clear_dialog_tip)).setPositiveButton(getString(R.string.ok)) {
                // The list is emptied before the table, so unsaved messages are dropped and are
                // not inserted on the next onPause. The reload that follows reads the now-empty
                // table.
                adapter.resetItems(emptyList())
                binding.recyclerView.smoothScrollToPosition(0)
                AppDatabase.getInstance().chatDao().clear()
                loadChats()
            }.show()
        }
        // requireVip gates the dialog. The recognized Chinese text is then translated into
        // fromLang.
        binding.zhMic.setOnClickListener {
            FunReportSdk.getInstance().onEvent("chat_left_btn")
            requireVip(hostActivity, "chat") {
                VoiceInputDialog(hostActivity, "zh") { text: String ->
                    translateText("zh", fromLang, text)
                }.show()
            }
        }

        // 右麦使用右侧对侧语言（默认英语）
        binding.en.text = getLanguageName(fromLang)
        // "zh" is removed from the choices so both sides never share a language. The callback
        // ignores its second argument and updates fromLang and the button label.
        binding.en.setOnClickListener {
            FunReportSdk.getInstance().onEvent("chat_lang_change")
            LangChooseDialog(hostActivity, fromLang, "zh", TranslateConfig.allItems.filter { it.code != "zh" }) { from, _ ->
                fromLang = from
                binding.en.text = getLanguageName(fromLang)
            }
                .setLangBarVisible(false)
                .setIncludeAuto(false)
                .setFromMode(true)
                .show()
        }
        // Mirror of the left mic: speech in fromLang is translated into Chinese.
        binding.enMic.setOnClickListener {
            FunReportSdk.getInstance().onEvent("chat_right_btn")
            requireVip(hostActivity, "chat") {
                VoiceInputDialog(hostActivity, fromLang) { text: String ->
                    translateText(fromLang, "zh", text)
                }.show()
            }
        }

        // 预加载最新消息
        loadChats()
    }

    override fun onPause() {
        super.onPause()
        // Runs on the IO dispatcher with one existsById query per listed message. Messages already
        // in the table are skipped by id, so only those created since the last save are inserted.
        lifecycleScope.launch(Dispatchers.IO) {
            // 只入库尚未存在的消息
            val pending = adapter.data.filter { !AppDatabase.getInstance().chatDao().existsById(it.id) }
            AppDatabase.getInstance().chatDao().insertChats(*pending.toTypedArray())
        }
    }

    /**
     * inflater and container are unused; the view comes from the lazy binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
