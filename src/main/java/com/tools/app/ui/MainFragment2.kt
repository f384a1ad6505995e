/*
 * Home screen fragment: it sets up a language bar, a list of recent translations and buttons that
 * open the translation, camera, chat, realtime, document and photo screens. onViewCreated runs
 * initViews before initData; initViews attaches listeners and restyles the language bar in code,
 * and initData starts lifecycle-scoped collectors that keep the VIP card, the recent list and the
 * offline switch in step with shared state. The offline switch starts a chain of checks: VIP
 * status, whether each language is downloaded and whether the translator is available. That chain
 * can end in a dialog whose button starts a download and whose dismissal turns offline mode off
 * again. Picked images are compressed on the IO dispatcher before the photo translation screen
 * opens.
 */
package com.tools.app.ui

import com.tools.app.flowbus.observeEvent
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.Event
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.getLanguageName
import com.tools.app.common.isDailyLimitReached
import com.tools.app.common.isLanguageDownloaded
import app.ui.binding.FragmentMain2Binding
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.FlowBus
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.MeDialog
import com.tools.app.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.common.dpToPx
import com.tools.app.common.getShareFileUris
import com.tools.app.common.showToast

class MainFragment2 : BaseFragment() {

    // 通过反射调用绑定类的 "d" 方法创建视图
    private val binding: FragmentMain2Binding by lazy {
        // The binding's static inflate(LayoutInflater) is looked up and invoked with no parent.
        // Because the property is lazy, the first access (from onCreateView) inflates it, and
        // every later access returns that same instance.
        FragmentMain2Binding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as FragmentMain2Binding
    }

    /**
     * Tapping a recent record opens the translation screen with that record's data.
     */
    private val textAdapter = HomeTextAdapter2 { data ->
        TranslateActivity.startWithData(hostActivity, data)
    }

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * fragment is being constructed, before it is created. This is the point where the result API
     * allows it.
     */
    private val imagesLauncher = registerForActivityResult(
        PickImagesContract()
    ) { uris: List<Uri> -> onImagesPicked(uris) }

    private fun initData() {
        lifecycleScope.launch {
            // On each user emission, visibility is recomputed from Data.isVip() rather than from
            // the emitted value; the card shows only for non-VIP users.
            Data.userFlow().collectLatest {
                binding.vipCard.visibility = if (!Data.isVip()) View.VISIBLE else View.GONE
            }
        }
        lifecycleScope.launch {
            // Each emission of the ten most recent records replaces the list and scrolls back to
            // the top, so the newest entry stays in view.
            AppDatabase.getInstance().translateDao().getRecent(10)
                .collectLatest {
                    textAdapter.submitList(it)
                    binding.recyclerView.smoothScrollToPosition(0)
                }
        }
        lifecycleScope.launch {
            // Keeps the switch's checked state equal to the stored offline flag.
            Data.offlineFlow().collect { enabled ->
                binding.offlineSwitch.isChecked = enabled
            }
        }
        // Events are keyed by the event class's simple name. DOWNLOADING and INSTALLING show the
        // matching label. Any other value hides the label, but only when no package is ready, so
        // the label stays visible otherwise.
        observeEvent(Event.OfflineLangPackageEvent::class.java.simpleName) {
            if (it == Event.OfflineLangPackageEvent.DOWNLOADING) {
                binding.offlineDownload.setText(R.string.downloading)
                binding.offlineDownload.visibility = View.VISIBLE
            } else if (it == Event.OfflineLangPackageEvent.INSTALLING) {
                binding.offlineDownload.setText(R.string.installing)
                binding.offlineDownload.visibility = View.VISIBLE
            } else {
                if (!ApiTranslator.hasReadyPackage()) {
                    binding.offlineDownload.visibility = View.GONE
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The status-bar inset is applied once through onApplyWindowInsetsListener below.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            return@setOnApplyWindowInsetsListener onApplyWindowInsetsListener(insets)
        }
        binding.setting.setOnClickListener { openSettings() }
        binding.vipCard.setOnClickListener { openVipBanner() }
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = this.textAdapter
        // Tags the language bar with the "home" context.
        binding.langBar.function = "home"
        // 语言栏样式
        binding.langBar.viewBinding.root.also {
            // Replaces the bar background and sets 25dp of horizontal padding on its root.
            it.setBackgroundResource(R.drawable.bg_lang_bar2)
            it.setPadding(
                dpToPx(25),
                0,
                dpToPx(25),
                0
            )
        }
        binding.langBar.viewBinding.exchangeIcon.also {
            it.setImageResource(R.drawable.exchange2)
            // A fresh LayoutParams replaces any constraints from XML. The icon is 30dp square and
            // sits after from_lang with a 20dp gap.
            it.layoutParams = ConstraintLayout.LayoutParams(
                dpToPx(30),
                dpToPx(30)
            ).apply {
                startToEnd = R.id.from_lang
                marginStart = dpToPx(20)
            }
        }
        binding.langBar.viewBinding.fromLangText.also {
            // The source text is pinned to the parent start and vertically centred on the exchange
            // icon.
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
            }
        }
        binding.langBar.viewBinding.toLangText.also {
            // The target text follows the exchange icon with a 10dp gap and is centred on it
            // vertically.
            it.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                startToEnd = R.id.exchange
                topToTop = R.id.exchange
                bottomToBottom = R.id.exchange
                marginStart = dpToPx(10)
            }
        }
        // 历史记录
        binding.toHistory.setOnClickListener { openRecord() }
        // 拍照识文
        binding.camera.setOnClickListener { openCamera() }
        // 聊天面板
        binding.chat.setOnClickListener { openChat() }
        // 实时通话
        binding.realtime.setOnClickListener { openRealtime() }
        // 照片翻译
        binding.pic.setOnClickListener { openPhotoPicker() }
        // 文档翻译
        binding.doc.setOnClickListener { openDoc() }
        // 文字翻译1
        binding.input.setOnClickListener { openTranslateFirst() }
        // 文字翻译2
        binding.mic.setOnClickListener { openTranslateSecond() }
        // The offline row shows only when isOfflineEnabled is set. The download label stays hidden
        // until a package event arrives.
        binding.offlineLayout.visibility = if (isOfflineEnabled) View.VISIBLE else View.GONE
        binding.offlineDownload.visibility = View.GONE
        // Colours are set from the switch's current state before the listener is attached.
        refreshOfflineViews()
        binding.offlineSwitch.setOnCheckedChangeListener { _, isChecked ->
            onOfflineCheckedChanged(isChecked)
        }
    }

    /**
     * Takes the status-bar top inset as the root's top padding. It then removes itself, so later
     * inset dispatches leave the padding alone. The insets are returned unconsumed, so child views
     * still receive them.
     */
    private fun onApplyWindowInsetsListener(insets: WindowInsets): WindowInsets {
        binding.root.setPadding(
            0,
            WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.statusBars()).top,
            0,
            0
        )
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    private fun openChat() {
        // Each entry point logs its own analytics event name before navigating.
        FunReportSdk.getInstance().onEvent("home_more_chat")
        hostActivity.run {
            startActivity(Intent(this, ChatActivity::class.java))
        }
    }

    private fun openRealtime() {
        FunReportSdk.getInstance().onEvent("home_more_realtime")
        hostActivity.run {
            startActivity(Intent(this, RealtimeActivity::class.java))
        }
    }

    private fun openPhotoPicker() {
        FunReportSdk.getInstance().onEvent("home_more_photo")
        // Passing true lets the picker return several images.
        imagesLauncher.launch(true)
    }

    private fun openDoc() {
        FunReportSdk.getInstance().onEvent("home_more_doc")
        DocActivity.start(hostActivity)
    }

    /**
     * Mode 0 opens the translation screen with the current language pair and empty text. The input
     * and mic views are passed as shared elements under their transition names.
     */
    private fun openTranslateFirst() {
        TranslateActivity.start(
            hostActivity,
            0,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            "",
            Pair(binding.input, binding.input.transitionName),
            Pair(binding.mic, binding.mic.transitionName)
        )
    }

    /**
     * Same as openTranslateFirst except for mode 1.
     */
    private fun openTranslateSecond() {
        TranslateActivity.start(
            hostActivity,
            1,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            "",
            Pair(binding.input, binding.input.transitionName),
            Pair(binding.mic, binding.mic.transitionName)
        )
    }

    private fun openSettings() {
        // 打开 设置
        FunReportSdk.getInstance().onEvent("home_setting")
        MeDialog(hostActivity).show()
    }

    private fun openCamera() {
        // 打开 拍照识文
        FunReportSdk.getInstance().onEvent("home_camera")
        OcrCameraActivity.start(hostActivity, "CAMERA")
    }

    private fun onImagesPicked(uris: List<Uri>) {
        // An empty list arrives when the picker is cancelled or returns no URIs, and nothing
        // happens.
        if (uris.isEmpty()) return
        lifecycleScope.launch(Dispatchers.IO) {
            // Compression runs on the IO dispatcher. Any exception becomes null and then an empty
            // list, so a failed compression launches nothing. Otherwise the compressed files'
            // absolute paths go to the photo translation screen with source "photo".
            runCatching {
                Luban.with(hostActivity).load(uris).get()
            }.getOrNull().orEmpty().takeIf { it.isNotEmpty() }?.run {
                PicTranslateActivity.startWithUris(
                    hostActivity, ArrayList(map(File::getAbsolutePath)),
                    binding.langBar.fromLang, binding.langBar.toLang,
                    "photo", null
                )
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure. Turning off stores false and
     * re-applies auto-detect. For a non-VIP user, turning on stores false and opens the VIP screen
     * with source "offline". Otherwise the flag is stored true, and each language must pass
     * isLanguageDownloaded. For example, if the target language fails, a toast names it and the
     * flag goes back to false.
     */
    private fun onOfflineCheckedChanged(enabled: Boolean) {
        refreshOfflineViews()
        if (!enabled) {
            Data.setOfflineEnabled(false)
            binding.langBar.applyAutoDetect()
            return
        }
        if (!Data.isVip()) {
            Data.setOfflineEnabled(false)
            refreshOfflineViews()
            VipActivity.start(hostActivity, "offline")
            return
        }
        Data.setOfflineEnabled(true)
        binding.langBar.applyAutoDetect()
        // 判断此语言是否支持离线
        if (!isLanguageDownloaded(binding.langBar.fromLang)) {
            showToast(
                getString(
                    R.string.offline_lang_not_support,
                    getLanguageName(binding.langBar.fromLang)
                )
            )
            Data.setOfflineEnabled(false)
            refreshOfflineViews()
            return
        }
        if (!isLanguageDownloaded(binding.langBar.toLang)) {
            showToast(
                getString(
                    R.string.offline_lang_not_support,
                    getLanguageName(binding.langBar.toLang)
                )
            )
            Data.setOfflineEnabled(false)
            refreshOfflineViews()
            return
        }
        // Availability is checked asynchronously, and at most one dialog appears. The source
        // language is tried first; the target is checked only if the source is available.
        lifecycleScope.launch {
            if (!defaultTranslator.checkAvailable(binding.langBar.fromLang)) {
                showOfflineDownloadDialog(binding.langBar.fromLang)
                return@launch
            }
            if (!defaultTranslator.checkAvailable(binding.langBar.toLang)) {
                showOfflineDownloadDialog(binding.langBar.toLang)
            }
        }
    }

    private fun showOfflineDownloadDialog(language: String) {
        // The message names the missing language, and the positive button starts its download.
        MessageDialog(hostActivity)
            .setMessage(
                getString(
                    R.string.offline_lang_tip,
                    getLanguageName(language)
                )
            )
            .setPositiveButton(getString(R.string.download)) {
                downloadOfflineLanguage(language, it)
            }
            .apply {
                // Whenever the dialog is dismissed, offline mode is switched off through
                // onDownloadDialogDismissed.
                setOnDismissListener {
                    onDownloadDialogDismissed(it)
                }
            }
            .show()
    }

    private fun downloadOfflineLanguage(language: String, it: View) {
        // A language already downloading shows a toast instead of starting a second session.
        if(ApiTranslator.isDownloading(language)) {
            showToast(getString(R.string.offline_lang_downloading, getLanguageName(language)))
            return
        }
        // Starts a translator session for the language, with a listener created by ApiTranslator
        // for that language.
        defaultTranslator.startSession(language, ApiTranslator.createLanguageListener(language))
    }

    private fun onDownloadDialogDismissed(it: DialogInterface) {
        Data.setOfflineEnabled(false)
    }

    private fun updateCaptureBadge() {
        // The badge shows only for non-VIP users who have hit the daily limit. It then loads and
        // plays the animation from the badge_free assets.
        if (Data.isVip() || !isDailyLimitReached()) {
            binding.captureBadge.visibility = View.GONE
        } else {
            binding.captureBadge.visibility = View.VISIBLE
            binding.captureBadge.setImageAssetsFolder("badge_free/images")
            binding.captureBadge.setAnimation("badge_free/data.json")
            binding.captureBadge.playAnimation()
        }
    }

    private fun refreshOfflineViews() {
        // State is read from the switch, not the stored flag. The icon is tinted when on and left
        // transparent when off.
        val enabled = binding.offlineSwitch.isChecked
        binding.offlineLayout.isEnabled = enabled
        binding.offlineIcon.setColorFilter(if (enabled) Color.parseColor("#0094FF") else Color.TRANSPARENT)
    }

    override fun onResume() {
        super.onResume()
        // Resets the bar type on each resume.
        binding.langBar.type = 0
        // Re-evaluated here because VIP status or the daily count can change while other screens
        // are open.
        updateCaptureBadge()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views get their adapter and listeners before the collectors in initData start updating
        // them.
        initViews()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Returns the lazily inflated root; the inflater and container arguments are not used.
        return binding.root
    }

    private fun openRecord() {
        // Opens the record screen filtered with "TEXT".
        RecordActivity.start(hostActivity, "TEXT")
    }

    private fun openVipBanner() {
        // Opens the VIP screen with the source tag "banner".
        VipActivity.start(hostActivity, "banner")
    }

    private class PickImagesContract : ActivityResultContract<Boolean, List<Uri>>() {
        /**
         * Builds an ACTION_PICK intent limited to images, with multiple selection set from the
         * input.
         */
        override fun createIntent(context: Context, input: Boolean): Intent =
            Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
                .setType("image/*")

        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
            (intent.takeIf {
                resultCode == Activity.RESULT_OK
            }?.getShareFileUris() ?: emptyList())
    }
}
