/*
 * Runs the home screen for text, voice, camera and picked-image translation, and shows the saved
 * translation history below the input panel. Typed text, or a history item re-run with new
 * languages, goes through prepareTextTranslate and requestTranslate. That writes a placeholder row
 * to the translate table, then overwrites the row or deletes it from the translator callbacks. The
 * list never gets results directly: it redraws from the table's observeAll flow. Offline-mode
 * state lives in Data and is mirrored by the switch, the offline row and the icon tint, while
 * keyboard insets move the input panel.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.Event.OfflineLangPackageEvent
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.TranslateConfig
import com.tools.app.common.dpToPx
import com.tools.app.common.getLanguageName
import com.tools.app.common.isLanguageDownloaded
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.Translate
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.ResultsListener
import com.tools.app.request.AudioListener
import com.tools.app.request.SpeechTranslateResult
import com.tools.app.request.TextTranslateResult
import com.tools.app.request.defaultTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.adapter.HomeTextAdapter
import com.tools.app.ui.view.VoiceBar
import com.tools.app.ui.dialog.LangChooseDialog
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.utils.Logger
import app.ui.binding.MainFragmentBinding
import com.tools.app.databinding.PopupMoreBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.tools.app.common.showToast

class MainFragment : BaseFragment() {
    /**
     * Inflated once, on first access, from the fragment's own inflater; onCreateView hands back
     * this same root each time.
     */
    private val binding by lazy { MainFragmentBinding.inflate(layoutInflater) }

    /**
     * Holds the history adapter and, for non-VIP users, the banner adapter at index 0.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Lazy, so it is only built when the user flow first decides whether a banner belongs in the
     * list.
     */
    private val bannerAdapter by lazy { RecentBannerAdapter(this) }
    /**
     * Tapping a history item opens the language picker preset to that item's languages, with
     * auto-detect left out and starred languages listed before all others. It then re-translates
     * the item's source with the item's id, so the existing row is rewritten rather than a new one
     * added.
     */
    private val textAdapter = HomeTextAdapter { item ->
        LangChooseDialog(
            hostActivity,
            item.fromLang,
            item.toLang,
            TranslateConfig.starredItems + TranslateConfig.allItems
        ) { fromLang, toLang ->
            prepareTextTranslate(item.source, fromLang, toLang, item.id)
        }.setIncludeAuto(false).setSideIndexVisible(true).setFromMode(false).show()

    }

    // 选择图片，输入为是否允许多选
    private val imageLauncher = registerForActivityResult(object : ActivityResultContract<Boolean, List<Uri>?>() {
        // The Boolean input becomes EXTRA_ALLOW_MULTIPLE, so true lets the picker return several
        // images.
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)

        // A cancelled pick or a missing intent gives null. Multi-select results arrive in clipData
        // and a single pick in data. For example, choosing three images gives a clipData itemCount
        // of 3, which maps to a list of three URIs.
        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri>? {
            if (resultCode != Activity.RESULT_OK || intent == null) return null
            val clipData = intent.clipData ?: return intent.data?.let { listOf(it) }
            return (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        }
    }) { uris ->
        if (uris.isNullOrEmpty()) return@registerForActivityResult
        // Only the first URI is used. The activity start is switched back to the main thread
        // because it touches UI.
        lifecycleScope.launch(Dispatchers.IO) {
            // 选中的图片交给文档翻译页面处理
            val activity = hostActivity
            withContext(Dispatchers.Main) {
                DocActivity.start(activity, uris.first())
            }
        }
    }

    /**
     * A null id means a new entry: a row holding the "translating" text is saved first, and the id
     * returned by upsert is what the callbacks later update or delete. A non-null id keeps the
     * existing row and its old target until results arrive.
     */
    private fun requestTranslate(text: String, fromLang: String, toLang: String, id: Long?) {
        val itemId = id ?: saveTranslate(text, getString(R.string.translating), fromLang, toLang)
        translateText(text, fromLang, toLang, itemId)
    }

    /**
     * The listener writes to the database by itemId only, so the list changes through the
     * observeAll flow rather than through this method.
     */
    private fun translateText(text: String, fromLang: String, toLang: String, itemId: Long) {
        val translator = defaultTranslator
        translator.translateText(text, fromLang, toLang,
        object : ResultsListener {
            override fun onResults(from: String, to: String, results: List<TextTranslateResult>) {
                // Segments are joined with single spaces; for example, targets "Hello" and "world"
                // are stored as "Hello world".
                val target = results.joinToString(" ") { it.target }
                saveTranslate(text, target, fromLang, toLang, id = itemId)
            }

            // Treated here as failure: a toast is shown and the row is deleted. This also removes
            // an existing history item that was being re-translated.
            override fun onComplete() {
                showToast(R.string.translate_fail)
                AppDatabase.getInstance().translateDao().deleteByIds(listOf(itemId))
            }

        })
    }

    private fun saveTranslate(
        source: String,
        target: String,
        fromLang: String,
        toLang: String,
        ttsPath: String? = null,
        id: Long = 0
    ): Long {
        // With a positive id the stored row is loaded, so fields not set below keep their values;
        // a missing row, or id 0, starts from a fresh Translate.
        val translate = if (id > 0)
            AppDatabase.getInstance().translateDao().getById(id) ?: Translate()
        else Translate()
        // An id of 0 makes upsert treat this as a new row, and its return value becomes the id
        // used by requestTranslate. A null ttsPath is stored as an empty string.
        translate.id = id
        translate.fromLang = fromLang
        translate.toLang = toLang
        translate.source = source
        translate.target = target
        translate.targetTTS = ttsPath ?: ""

        return AppDatabase.getInstance().translateDao().upsert(translate)
    }

    private fun observeData() {
        lifecycleScope.launch {
            // collectLatest handles only the newest user state. The contains check keeps repeated
            // non-VIP emissions from inserting the banner twice.
            Data.userFlow().collectLatest {
                // 非VIP用户显示横幅
                if (Data.isVip()) {
                    concatAdapter.removeAdapter(bannerAdapter)
                } else if (!concatAdapter.adapters.contains(bannerAdapter)) {
                    concatAdapter.addAdapter(0, bannerAdapter)
                }
            }
        }
        lifecycleScope.launch {
            // Every placeholder insert, result update and failure delete reaches the list through
            // this flow.
            AppDatabase.getInstance().translateDao().observeAll().collectLatest {
                textAdapter.updateTranslations(it)
            }
        }
        lifecycleScope.launch {
            // Assigning isChecked fires the switch listener set in initView whenever the value
            // changes, which runs onOfflineCheckedChanged and writes Data again.
            Data.offlineFlow().collect {
                binding.offlineSwitch.isChecked = Data.isOfflineEnabled()
                updateOfflineUi()
            }
        }

        // DOWNLOADING and INSTALLING show the matching label. Any other event hides it, but only
        // when offline translation is not enabled.
        observeEvent(OfflineLangPackageEvent::class.java.simpleName) {
            when (it) {
                OfflineLangPackageEvent.DOWNLOADING -> {
                    binding.offlineDownload.setText(R.string.downloading)
                    binding.offlineDownload.isVisible = true
                }

                OfflineLangPackageEvent.INSTALLING -> {
                    binding.offlineDownload.setText(R.string.installing)
                    binding.offlineDownload.isVisible = true
                }

                else -> {
                    if (!isOfflineEnabled) binding.offlineDownload.isGone =
                        true
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Applies the status-bar top inset as padding once, then removes itself so later inset
        // changes do not reset it; keyboard insets are handled by the global layout listener
        // further down.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            binding.root.setPadding(0, top, 0, 0)
            binding.root.setOnApplyWindowInsetsListener(null)
            insets
        }

        binding.setting.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_setting")
            MeDialog(hostActivity).show()
        }

        // 添加点击事件，用于清空所有文本
        binding.clear.setOnClickListener {
            // 清空 EditText 中的所有文本
            binding.input.setText("")
        }

        // 初始化输入框行为
        binding.input.setHorizontallyScrolling(false)
        // With horizontal scrolling off, the text wraps up to five visible lines. setRawInputType
        // sets the keyboard's input type without changing how the field displays.
        binding.input.maxLines = 5
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)

        // 获取背景drawable
        val backgroundDrawable = binding.input.background.mutate() as GradientDrawable

        // 处理触摸事件
        binding.input.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                FunReportSdk.getInstance().onEvent("home_text")
            }
            // Returning false lets the EditText still handle the touch for focus and cursor
            // placement.
            false
        }

        // 监听文本变化，恢复边框颜色
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 文本改变后恢复原始边框颜色
                backgroundDrawable.setStroke(0, Color.TRANSPARENT)
            }
        })

        // 翻译按钮点击事件
        binding.translate.setOnClickListener {
            FunReportSdk.getInstance().onEvent("text_trans")
            // Trimmed, so whitespace-only input does nothing.
            val content = binding.input.text.toString().trim()

            if (content.isEmpty()) {
                return@setOnClickListener
            } else {
                // The translation runs only if the "text" VIP check passes, using the languages on
                // the bar at that moment.
                requireVip(hostActivity, "text") {
                    prepareTextTranslate(content, binding.langBar.fromLang, binding.langBar.toLang)
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        // Scrolls to each inserted position so a newly saved translation comes into view.
        textAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // 新增记录后滚动到插入位置
                binding.recyclerView.scrollToPosition(positionStart)
            }
        })
        concatAdapter.addAdapter(textAdapter)
        binding.recyclerView.adapter = concatAdapter

        binding.langBar.type = 0
        binding.langBar.function = "home"

        // 语音按钮点击事件
        binding.voice.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_voice")
            // The listener hides the function group while the voice panel is shown and restores it
            // when the panel hides.
            binding.voiceBar.start(binding.langBar.fromLang, binding.langBar.toLang, object : VoiceBar.Listener {
                override fun onVisibilityChanged(visible: Boolean) {
                    // 语音面板显示时隐藏功能区
                    binding.funcGroup.isVisible = !visible
                }
            })
        }
        // Receives the recorded file path; an empty path is ignored, and translation is gated by
        // the "voice" VIP check.
        binding.voiceBar.setCallback { path ->
            if (path.isNotEmpty()) requireVip(hostActivity, "voice") { translateAudio(path) }
        }
        binding.camera.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_camera")
            OcrCameraActivity.start(hostActivity, "CAMERA")
        }
        binding.more.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_more")
            showMorePopup()
        }

        // Runs on every layout pass of the content view and reads the IME visibility and bottom
        // inset; it returns early while root insets are not yet available.
        val content = hostActivity.window.decorView.findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 根据输入法的显示状态调整面板位置
                val insets = ViewCompat.getRootWindowInsets(content) ?: return
                val isVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                updateKeyboardState(keyboardHeight, isVisible)
            }
        })

        // The list's bottom margin is 255dp when the offline row is shown and 200dp when it is
        // not.
        if (isOfflineEnabled) {
            binding.offlineLayout.isVisible = true
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                dpToPx(255)
        } else {
            binding.offlineLayout.isGone = true
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                dpToPx(200)
        }
        // The download label stays hidden until an OfflineLangPackageEvent arrives.
        binding.offlineDownload.isGone = true

        binding.offlineSwitch.setOnCheckedChangeListener { _, isChecked ->
            onOfflineCheckedChanged(isChecked)
        }

    }

    /**
     * Every branch issues the same requestTranslate call. When both languages are downloaded and
     * both offline flags are on, the call is only wrapped in a lifecycleScope coroutine, which is
     * cancelled with the fragment's lifecycle.
     */
    private fun prepareTextTranslate(text: String, fromLang: String, toLang: String, id: Long? = null) {
        // 首先检查两种语言是否支持离线翻译
        if (isLanguageDownloaded(fromLang) && isLanguageDownloaded(toLang)) {
            // 检查离线模式是否开启
            if (isOfflineEnabled && Data.isOfflineEnabled()) {
                lifecycleScope.launch { requestTranslate(text, fromLang, toLang, id) }
            } else requestTranslate(text, fromLang, toLang, id)
        } else {
            requestTranslate(text, fromLang, toLang, id)
        }
    }

    /**
     * Unchecking turns offline off and re-applies auto-detect on the language bar. Checking as a
     * non-VIP keeps offline off and opens the VIP page, without unchecking the switch here. A VIP
     * enables offline, then checks the source language before the target; the first language not
     * downloaded is named in a toast and offline is turned off again. For example, if "en" is
     * downloaded and "ja" is not, the toast names "ja".
     */
    private fun onOfflineCheckedChanged(isChecked: Boolean) {
        if (!isChecked) {
            Data.setOfflineEnabled(false)
            binding.langBar.applyAutoDetect()
        } else {
            if (!Data.isVip()) {
                Data.setOfflineEnabled(false)
                VipActivity.start(hostActivity, "offline")
            } else {
                Data.setOfflineEnabled(true)
                binding.langBar.applyAutoDetect()
                if (!isLanguageDownloaded(binding.langBar.fromLang)) {
                    val tips =
                        getString(R.string.offline_lang_not_support, getLanguageName(binding.langBar.fromLang))
                    showToast(tips)
                    Data.setOfflineEnabled(false)
                } else if (!isLanguageDownloaded(binding.langBar.toLang)) {
                    val tips =
                        getString(R.string.offline_lang_not_support, getLanguageName(binding.langBar.toLang))
                    showToast(tips)
                    Data.setOfflineEnabled(false)
                } else lifecycleScope.launch { updateOfflineUi() }
            }
        }
    }

    /**
     * Reads the switch rather than Data. A color filter of 0 is fully transparent, so the icon
     * shows as drawn when the switch is off.
     */
    private fun updateOfflineUi() {
        // 根据Switch状态来更新UI
        val isOfflineSwitchOn = binding.offlineSwitch.isChecked
        // 控制switch布局是否可点击
        binding.offlineLayout.isEnabled = isOfflineSwitchOn
        // 设置图标着色
        binding.offlineIcon.setColorFilter(
            if (isOfflineSwitchOn) Color.parseColor("#6CB0FF") else 0
        )
    }

    /**
     * If the language is already downloading, the download button only shows a toast, so no second
     * session starts. Otherwise it starts a translator session with that language's listener.
     * onDismiss runs on every dismissal, whichever button closed the dialog.
     */
    private fun showOfflineDownloadDialog(lang: String, onDismiss: (() -> Unit)? = null) {
        val dialog = MessageDialog(hostActivity)
            .setMessage(getString(R.string.offline_lang_tip, getLanguageName(lang)))
            .setPositiveButton(getString(R.string.download)) {
                // 点击了下载按钮，在此处启动异步操作

                if (ApiTranslator.isDownloading(lang)) {
                    showToast(
                        getString(
                            R.string.offline_lang_downloading,
                            getLanguageName(lang)
                        )
                    )
                    return@setPositiveButton
                }
                defaultTranslator
                    .startSession(lang, ApiTranslator.createLanguageListener(lang))
            }
        dialog.setOnDismissListener {
            // 弹窗关闭时，无论如何都执行此回调
            onDismiss?.invoke()
        }
        dialog.show()
    }

    /**
     * While the keyboard shows, the panel is lifted by its height; for example, an 800 px keyboard
     * gives a translationY of -800. The function group and offline row are hidden and the
     * translate button shown. On close, all of this is reversed, and the offline row follows
     * isOfflineEnabled.
     */
    private fun updateKeyboardState(
        keyboardHeight: Int,
        isVisible: Boolean
    ) {
        Logger.e("onKeyboardVisibilityChanged keyboardHeight=$keyboardHeight isVisible=$isVisible")
        if (isVisible) {
            binding.panel.translationY = -keyboardHeight.toFloat()
            binding.funcGroup.isVisible = false
            binding.translate.isVisible = true
            binding.offlineLayout.isVisible = false
        } else {
            binding.panel.translationY = 0f
            binding.funcGroup.isVisible = true
            binding.translate.isGone = true
            binding.offlineLayout.isVisible = isOfflineEnabled
        }
    }

    /**
     * Each entry reports its event and dismisses the popup before navigating. The photo entry asks
     * for multi-select, though only the first image is used.
     */
    private fun showMorePopup() {
        val pop = PopupWindow(hostActivity)
        val morePopupBinding = PopupMoreBinding.inflate(LayoutInflater.from(hostActivity))
        morePopupBinding.photo.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_more_photo")
            pop.dismiss()
            imageLauncher.launch(true)
        }

        morePopupBinding.doc.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_more_doc")
            pop.dismiss()
            DocActivity.start(hostActivity)
        }

        morePopupBinding.chat.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_more_chat")
            pop.dismiss()
            val activity = hostActivity
            activity.startActivity(Intent(activity, ChatActivity::class.java))
        }

        morePopupBinding.realtime.setOnClickListener {
            FunReportSdk.getInstance().onEvent("home_more_realtime")
            pop.dismiss()
            val activity = hostActivity
            activity.startActivity(Intent(activity, RealtimeActivity::class.java))
        }
        val root = morePopupBinding.root
        // The content starts 260dp below its resting place and animates up to 0.
        val offset = dpToPx(260f)
        morePopupBinding.root.translationY = offset
        morePopupBinding.root.animate().translationY(0f).start()

        pop.contentView = root
        // A background drawable is set so that touches outside can dismiss the popup; focusable
        // lets the back key close it.
        pop.setBackgroundDrawable(ColorDrawable())
        pop.isOutsideTouchable = true
        pop.isFocusable = true

        val location = IntArray(2)
        binding.more.getLocationOnScreen(location)

        setWindowAlpha(0.7f)
        // With gravity 0, the offsets place the popup 40dp left of and 280dp above the more
        // button's screen position. The window is dimmed to 0.7 while the popup is open and
        // restored to 1 on dismiss.
        pop.showAtLocation(binding.more, 0, location[0] - dpToPx(40), location[1] - dpToPx(280))
        pop.setOnDismissListener { setWindowAlpha(1f) }
    }

    /**
     * The attributes are assigned back to the window because changing the alpha field alone does
     * not update the window.
     */
    private fun setWindowAlpha(alpha: Float) {
        val attr = hostActivity.window.attributes
        attr.alpha = alpha
        hostActivity.window.attributes = attr
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeData()
    }

    /**
     * Reports whether the voice bar is recording, so back handling depends on the recording state.
     */
    override fun handleBackPressed(): Boolean {
        return binding.voiceBar.isRecording
    }

    /**
     * Languages are read once at the start, so changing the bar during transcription does not
     * alter the saved row. onComplete is treated as failure. onAudio saves a new row with the TTS
     * path, and both callbacks hide the loading view shown through BaseActivity.
     */
    private fun translateAudio(uri: String) {
        val fromLang = binding.langBar.fromLang
        val toLang = binding.langBar.toLang
        (hostActivity as BaseActivity).showLoading(getString(R.string.translate_ing))
        defaultTranslator.transcribe(uri, fromLang, toLang, object : AudioListener {
            override fun onComplete() {
                showToast(R.string.audio_translate_fail)
                (hostActivity as BaseActivity).hideLoading()
            }

            override fun onAudio(result: SpeechTranslateResult) {
                (hostActivity as BaseActivity).hideLoading()
                saveTranslate(result.source, result.target, fromLang, toLang, result.targetTtsPath)
            }
        })
    }

}
