/*
 * Builds the home screen fragment. It restyles a shared language bar, connects the feature buttons
 * to other activities, and sends typed text to TranslateActivity when the user presses the
 * keyboard's Done action or the translate button. Coroutines in lifecycleScope feed data into the
 * views: user state shows or hides the VIP banner, the ten most recent translations fill a list,
 * and the stored offline flag drives a switch. Turning on the offline switch runs a chain of
 * checks for VIP status, downloaded languages and translator availability, and each failing step
 * writes the offline flag back to false. Picked images are compressed with Luban on the IO
 * dispatcher and then handed to the picture translation screen.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.Event
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.getLanguageName
import com.tools.app.common.isLanguageDownloaded
import com.tools.app.common.showToast
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.defaultTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.tools.app.ui.dialog.MeDialog
import app.ui.binding.Main3FragmentBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import com.tools.app.common.dpToPx
import com.tools.app.common.getShareFileUris

/**
 * The binding is inflated lazily on first access, which happens in onCreateView, and is then kept
 * for the fragment's lifetime, so later onCreateView calls return the same root view.
 */
class MainFragment3 : BaseFragment() {

    private val binding by lazy { Main3FragmentBinding.inflate(layoutInflater) }

    /**
     * Tapping a recent item reopens TranslateActivity with that stored item.
     */
    private val textAdapter = HomeTextAdapter2 { item ->
        TranslateActivity.startWithData(
            hostActivity, item
        )
    }

    /**
     * The launcher is created during field initialisation, so it is registered before the fragment
     * is created; the picked URIs go to onImagesPicked.
     */
    private val pickPhotos = registerForActivityResult(PickImagesContract()) {
        onImagesPicked(it)
    }

    /**
     * The Boolean input becomes EXTRA_ALLOW_MULTIPLE; onPhotoClick always passes true.
     */
    class PickImagesContract : ActivityResultContract<Boolean, List<Uri>>() {
        override fun createIntent(context: Context, input: Boolean): Intent {
            return Intent(Intent.ACTION_PICK)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
                .setType("image/*")
        }

        /**
         * Any result other than RESULT_OK, or a null intent, gives an empty list, which
         * onImagesPicked then ignores.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            val data = if (resultCode == Activity.RESULT_OK) intent else null
            return data?.getShareFileUris() ?: emptyList()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.root.setOnApplyWindowInsetsListener { v, insets ->
            applyWindowInsets(binding, v, insets)
        }
        binding.setting.setOnClickListener(::onSettingClick)
        binding.vipCard.setOnClickListener(::onVipBannerClick)

        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = textAdapter

        // The bar is tagged "home" with type 0; onResume sets type back to 0 each time the
        // fragment resumes.
        binding.langBar.function = "home"
        binding.langBar.type = 0

        // Replaces the bar's default layout. Two 44dp-tall language boxes fill the space on either
        // side of a 44dp square swap button, each box sits 16dp from the button, and each arrow
        // icon is pinned 10dp inside the end edge of its box.
        binding.langBar.viewBinding.run {
            root.setPadding(0, 0, 0, 0)

            fromLangText.setBackgroundResource(R.drawable.bg_white_corner_10)
            // The 15dp end padding keeps the centred language name clear of the arrow icon that
            // overlays the box's end.
            fromLangText.setPadding(0, 0, dpToPx(15), 0)
            fromLangText.gravity = Gravity.CENTER
            val fromTextParams = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, dpToPx(44))
            fromTextParams.startToStart = PARENT_ID
            fromTextParams.endToStart = R.id.exchange
            fromTextParams.topToTop = PARENT_ID
            fromTextParams.bottomToBottom = PARENT_ID
            fromTextParams.setMarginEnd(dpToPx(16))
            fromLangText.layoutParams = fromTextParams
            val fromIconParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            fromIconParams.endToEnd = R.id.from_lang
            fromIconParams.topToTop = R.id.from_lang
            fromIconParams.bottomToBottom = R.id.from_lang
            fromIconParams.setMarginEnd(dpToPx(10))
            fromArrowIcon.layoutParams = fromIconParams

            exchangeIcon.setImageResource(R.drawable.exchange2)
            exchangeIcon.setBackgroundResource(R.drawable.bg_white_corner_10)
            // The button is constrained to all four parent edges, so it sits in the centre, and
            // both boxes attach to it through R.id.exchange.
            val exchangeParams =
                ConstraintLayout.LayoutParams(dpToPx(44), dpToPx(44))
            exchangeParams.topToTop = PARENT_ID
            exchangeParams.bottomToBottom = PARENT_ID
            exchangeParams.startToStart = PARENT_ID
            exchangeParams.endToEnd = PARENT_ID
            exchangeIcon.layoutParams = exchangeParams


            toLangText.setBackgroundResource(R.drawable.bg_white_corner_10)
            toLangText.gravity = Gravity.CENTER
            toLangText.setPadding(0, 0, dpToPx(15), 0)
            val toTextParams = ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, dpToPx(44))
            toTextParams.startToEnd = R.id.exchange
            toTextParams.endToEnd = PARENT_ID
            toTextParams.topToTop = PARENT_ID
            toTextParams.bottomToBottom = PARENT_ID
            toTextParams.setMarginStart(dpToPx(16))
            toLangText.layoutParams = toTextParams
            val toIconParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            toIconParams.endToEnd = R.id.to_lang
            toIconParams.topToTop = R.id.to_lang
            toIconParams.bottomToBottom = R.id.to_lang
            toIconParams.setMarginEnd(dpToPx(10))
            toArrowIcon.layoutParams = toIconParams
        }

        binding.toHistory.setOnClickListener(::onRecordClick)
        binding.camera.setOnClickListener(::onCameraClick)
        binding.chat.setOnClickListener(::onChatClick)
        binding.realtime.setOnClickListener(::onRealtimeClick)
        binding.pic.setOnClickListener(::onPhotoClick)
        binding.doc.setOnClickListener(::onDocClick)

        // Turning off horizontal scrolling and capping maxLines at 5 let the text wrap. A raw text
        // input type without the multi-line flag makes the keyboard show an action key rather than
        // a newline key.
        binding.input.setHorizontallyScrolling(false)
        binding.input.maxLines = 5
        binding.input.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                v: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only IME_ACTION_DONE is handled. It uses mode 3, the same mode as
                // onTranslateClick, and passes the field with its transitionName for a
                // shared-element transition. Other actions return false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val text = binding.input.text.toString().trim()
                    val input = binding.input
                    TranslateActivity.start(
                        hostActivity,
                        3,
                        binding.langBar.fromLang,
                        binding.langBar.toLang,
                        text,
                        Pair(
                            input,
                            input.transitionName,
                        ),
                    )
                    // The text was read before this line, so clearing the field here does not
                    // affect what is sent. onTranslateClick leaves the field as it is.
                    binding.input.setText("")
                    return true
                }
                return false
            }
        })
        binding.startTranslate.setOnClickListener(::onTranslateClick)
        binding.inputClear.setOnClickListener(::onClearInputClick)

        binding.mic.setOnClickListener(::onOpenTranslateClick)

        // The offline row is shown only when isOfflineEnabled is true. The download status stays
        // hidden until an offline package event arrives.
        binding.offlineLayout.isVisible = isOfflineEnabled
        binding.offlineDownload.isVisible = false
        binding.offlineSwitch.setOnCheckedChangeListener(::onOfflineSwitchChanged)
    }

    private fun initData() {
        lifecycleScope.launch {
            // On each user emission, visibility is recomputed from Data.isVip() rather than from
            // the emitted value.
            Data.userFlow().collectLatest {
                binding.vipCard.visibility = if (Data.isVip()) View.GONE else View.VISIBLE
            }
        }

        lifecycleScope.launch {
            // The list is limited to ten rows. Each emission replaces the list and scrolls back to
            // position 0.
            AppDatabase.getInstance().translateDao()
                .getRecent(10)
                .collectLatest {
                    textAdapter.submitList(it)
                    binding.recyclerView.smoothScrollToPosition(0)
                }
        }

        lifecycleScope.launch {
            // Setting isChecked fires onOfflineSwitchChanged whenever the value changes, so a
            // stored true runs the checks in onOfflineCheckedChanged again.
            Data.offlineFlow().collect {
                binding.offlineSwitch.isChecked = it
            }
        }

        // Events are keyed by the event class's simple name. DOWNLOADING and INSTALLING show their
        // status text. Any other value hides the status only when ApiTranslator reports no ready
        // package; otherwise the last text stays visible.
        observeEvent(Event.OfflineLangPackageEvent::class.java.simpleName) {
            when {
                it == Event.OfflineLangPackageEvent.DOWNLOADING ->{
                    binding.offlineDownload.setText(R.string.downloading)
                    binding.offlineDownload.isVisible = true
                }

                it == Event.OfflineLangPackageEvent.INSTALLING -> {
                    binding.offlineDownload.setText(R.string.installing)
                    binding.offlineDownload.isVisible = true
                }

                else -> if (!ApiTranslator.hasReadyPackage()) {
                    binding.offlineDownload.isVisible = false
                }
            }
        }
    }

    // Applies the top inset once, then stops listening.
    private fun applyWindowInsets(
        binding: Main3FragmentBinding,
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        // Only the status bar's top inset is applied; the other sides get zero padding, and the
        // insets are returned unchanged.
        binding.root.setPadding(
            0,
            WindowInsetsCompat.toWindowInsetsCompat(insets)
                .getInsets(WindowInsetsCompat.Type.statusBars()).top,
            0,
            0
        )
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    private fun onCameraClick(view: View) {
        // Each feature click logs a FunReportSdk event before it navigates.
        FunReportSdk.getInstance().onEvent("home_camera")
        OcrCameraActivity.start(hostActivity, "CAMERA")
    }

    private fun onChatClick(view: View) {
        FunReportSdk.getInstance().onEvent("home_more_chat")
        val activity = hostActivity
        activity.startActivity(Intent(activity, ChatActivity::class.java))
    }

    private fun onRealtimeClick(view: View) {
        FunReportSdk.getInstance().onEvent("home_more_realtime")
        val activity = hostActivity
        activity.startActivity(Intent(activity, RealtimeActivity::class.java))
    }

    private fun onPhotoClick(view: View) {
        FunReportSdk.getInstance().onEvent("home_more_photo")
        pickPhotos.launch(true)
    }

    private fun onDocClick(view: View) {
        FunReportSdk.getInstance().onEvent("home_more_doc")
        DocActivity.start(hostActivity)
    }

    private fun onTranslateClick(view: View) {
        val text = binding.input.text.toString().trim()
        val input = binding.input
        // Mode 3 is also sent when the trimmed text is empty.
        TranslateActivity.start(
            hostActivity,
            3,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            text,
            Pair(
                input,
                input.transitionName,
            ),
        )
    }

    private fun onOpenTranslateClick(view: View) {
        val input = binding.input
        // The mic button opens TranslateActivity in mode 1 with empty text, keeping the same
        // shared-element pair as text translation.
        TranslateActivity.start(
            hostActivity,
            1,
            binding.langBar.fromLang,
            binding.langBar.toLang,
            "",
            Pair(
                input,
                input.transitionName,
            ),
        )
    }

    private fun onSettingClick(view: View) {
        FunReportSdk.getInstance().onEvent("home_setting")
        MeDialog(hostActivity).show()
    }

    private fun onImagesPicked(images: List<Uri>?) {
        // A null or empty list means the picker was cancelled or failed, so nothing is launched.
        if (images.isNullOrEmpty()) return
        // Compression runs on the IO dispatcher, and hostActivity is read from that thread.
        lifecycleScope.launch(Dispatchers.IO) {
            compressAndTranslate(images)
        }
    }

    private suspend fun compressAndTranslate(images: List<Uri>) {
        // Any exception during compression ends the flow quietly, the same way as a null or empty
        // result.
        val imageFiles = runCatching {
            Luban.with(hostActivity)
                .load(images)
                .get()
        }.getOrNull() ?: return
        if (imageFiles.isEmpty()) return
        // The absolute paths are copied into an ArrayList and passed with the source label
        // "photo".
        PicTranslateActivity.startWithUris(
            hostActivity, ArrayList(imageFiles.map { it.absolutePath }), null, null, "photo", null
        )
    }

    /**
     * Decides whether offline mode can be on. For example, a VIP user turning it on while fromLang
     * is not downloaded gets a toast naming that language, the flag is stored as false, and no
     * availability check runs. If both languages are downloaded, the flag stays true unless
     * checkAvailable fails, which opens a download dialog.
     */
    private fun onOfflineCheckedChanged(checked: Boolean) {
        // Switching off stores false and runs auto-detect again on the language bar.
        if (!checked) {
            Data.setOfflineEnabled(false)
            binding.langBar.applyAutoDetect()
            return
        }
        // Non-VIP users get false stored and are sent to VipActivity with the "offline" source.
        if (!Data.isVip()) {
            Data.setOfflineEnabled(false)
            VipActivity.start(hostActivity, "offline")
            return
        }
        // The flag is stored as true before the checks, so each failing branch below must write
        // false back.
        Data.setOfflineEnabled(true)
        binding.langBar.applyAutoDetect()
        when {
            // fromLang is checked before toLang, so when both are missing only the source language
            // is named.
            !isLanguageDownloaded(binding.langBar.fromLang) -> {
                showToast(
                    getString(
                        R.string.offline_lang_not_support,
                        getLanguageName(binding.langBar.fromLang)
                    )
                )
                Data.setOfflineEnabled(false)
                return
            }

            !isLanguageDownloaded(binding.langBar.toLang) -> {
                showToast(
                    getString(
                        R.string.offline_lang_not_support,
                        getLanguageName(binding.langBar.toLang)
                    )
                )
                Data.setOfflineEnabled(false)
                return
            }
        }

        // The availability checks run in a coroutine. Only the first unavailable language gets a
        // dialog, because the return skips the toLang check.
        lifecycleScope.launch {
            if (!defaultTranslator.checkAvailable(binding.langBar.fromLang)) {
                showOfflineTip(binding.langBar.fromLang)
                return@launch
            }
            if (!defaultTranslator.checkAvailable(binding.langBar.toLang)) {
                showOfflineTip(binding.langBar.toLang)
            }
        }
    }

    private fun showOfflineTip(lang: String) {
        val dialog = MessageDialog(hostActivity).setMessage(
            getString(R.string.offline_lang_tip, getLanguageName(lang))
        ).setPositiveButton(getString(R.string.download)) {
            lang.doDownload(it)
        }
        // Any dismissal of the dialog stores offline as false.
        dialog.setOnDismissListener {
            Data.setOfflineEnabled(false)
        }
        dialog.show()
    }

    /**
     * Extension on a language code. If that language is already downloading, it shows a toast;
     * otherwise it starts a translator session with ApiTranslator's listener for the language.
     */
    private fun String.doDownload(view: View) {
        if (ApiTranslator.isDownloading(this)) {
            showToast(getString(R.string.offline_lang_downloading, getLanguageName(this)))
            return
        }
        defaultTranslator.startSession(this, ApiTranslator.createLanguageListener(this))
    }

    /**
     * Adapts the CompoundButton listener signature to onOfflineCheckedChanged; the button argument
     * is not used.
     */
    private fun onOfflineSwitchChanged(button: CompoundButton?, isChecked: Boolean) {
        onOfflineCheckedChanged(isChecked)
    }

    private fun onVipBannerClick(it: View) {
        VipActivity.start(hostActivity, "banner")
    }

    private fun onRecordClick(it: View) {
        RecordActivity.start(hostActivity, "TEXT")
    }

    private fun onClearInputClick(it: View) {
        binding.input.setText("")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.langBar.type = 0
    }

    /**
     * setupViews runs before initData, so the switch listener is already in place when offlineFlow
     * first sets isChecked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initData()
    }
}
