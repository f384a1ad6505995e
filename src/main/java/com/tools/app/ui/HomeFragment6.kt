/*
 * Runs a home screen that shows recent translation history, a text field that hands its text to
 * the Translate screen, a language bar, an offline-mode switch, shortcuts to recording, camera and
 * photo picking, and a menu of other tools. onViewCreated calls initView first, which wires the
 * layout and listeners, and then initData, which starts lifecycleScope coroutines and bus
 * observers that keep the VIP button, history list, offline switch and offline hint in step with
 * Data, the database and posted events. Picked photos go from imagesLauncher to
 * handlePickedImages, which resolves file paths, compresses them with Luban and opens
 * PicTranslate. Turning the offline switch on goes through setOfflineEnabled, which checks VIP
 * status, language support and downloaded packages, and may go on to showLangDownloadTip and
 * startLangDownload. The switch and the offline hint are written both by user taps and by the
 * offline flow collector, so the two paths meet in the switch's checked state.
 */
package com.tools.app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.App
import com.cysalio.translate.master.ui.Chat
import com.cysalio.translate.master.ui.OcrCamera
import com.cysalio.translate.master.ui.PhraseGroup
import com.cysalio.translate.master.ui.PicTranslate
import com.cysalio.translate.master.ui.Realtime
import com.cysalio.translate.master.ui.Record
import com.cysalio.translate.master.ui.Translate
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.Event
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseDialog
import com.tools.app.base.BaseFragment
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.databinding.FragmentHome6Binding
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.ApiTranslator
import com.tools.app.request.isOfflineEnabled
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.adapter.HomeTextAdapter2
import com.blankj.utilcode.util.SpanUtils
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import top.zibin.luban.Luban
import com.tools.app.common.dpToPx
import com.tools.app.common.getColorCompat
import com.tools.app.common.getLanguageName
import com.tools.app.common.getScreenWidth
import com.tools.app.common.getShareFileUris
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.isOfflineSupported

class HomeFragment6 : BaseFragment() {
    /**
     * Inflated lazily from the fragment's own layoutInflater and kept for the fragment's lifetime,
     * so every call to onCreateView returns the same root and the container passed in is never
     * used.
     */
    private val binding by lazy { FragmentHome6Binding.inflate(layoutInflater) }

    /**
     * Created with the fragment, before any view exists; tapping a history row passes that row's
     * stored translation to Translate.launchWithTranslation.
     */
    private val textAdapter = HomeTextAdapter2 { translate ->
        Translate.launchWithTranslation(hostActivity, translate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The bar type is set back to 0 on every resume; initView and the language-changed handler set
     * the same value.
     */
    override fun onResume() {
        super.onResume()
        binding.langBar.type = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Starts two lifecycleScope collectors and two event-bus observers. The VIP collector ignores
     * the value the user flow emits and calls Data.isVip() again on each emission.
     */
    private fun initData() {
        lifecycleScope.launch {
            Data.userFlow().collectLatest {
                binding.vip.visibility = if (Data.isVip()) View.GONE else View.VISIBLE
            }
        }
        lifecycleScope.launch {
            // Each list the query emits is copied into a new ArrayList before submitList, so the
            // adapter never holds the list object the flow emitted.
            AppDatabase.getInstance().translateDao().getRecent(10).collectLatest {
                val list = ArrayList(it)
                textAdapter.submitList(list)
            }
        }
        // DOWNLOADING and INSTALLING always show their progress text. Any other value changes the
        // hint only when no package is ready; if a package is ready, the hint keeps whatever text
        // and visibility it already had.
        observeEvent(Event.OfflineLangPackageEvent::class.java.simpleName) {
            if (it == Event.OfflineLangPackageEvent.DOWNLOADING) {
                binding.offlineDownload.setText(R.string.downloading)
                binding.offlineDownload.visibility = View.VISIBLE
            } else if (it == Event.OfflineLangPackageEvent.INSTALLING) {
                binding.offlineDownload.setText(R.string.installing)
                binding.offlineDownload.visibility = View.VISIBLE
            } else if (!ApiTranslator.hasReadyPackage()) {
                if (Data.isOfflineEnabled()) {
                    binding.offlineDownload.setText(R.string.offline_only_support_text)
                    binding.offlineDownload.visibility = View.VISIBLE
                } else {
                    binding.offlineDownload.visibility = View.GONE
                }
            }
        }
        // Because this observer is sticky, it also runs on registration with the last posted
        // value. Every run starts another coroutine that copies Data.offlineFlow into the switch.
        // Setting isChecked to a different value also fires the switch's change listener, so
        // setOfflineEnabled can run from here. updateOfflineHint comes after the assignment
        // because it reads isChecked.
        observeEvent(EventKeys.LANGUAGE_CHANGED, isSticky = true) {
            textAdapter.notifyDataSetChanged()
            binding.langBar.type = 0
            lifecycleScope.launch {
                Data.offlineFlow().collect {
                    binding.offlineSwitch.isChecked = it
                    updateOfflineHint()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // The listener is removed after the first call, so the status bar padding is computed once
        // from the first insets the root receives.
        binding.root.setOnApplyWindowInsetsListener { view, insets ->
            applyWindowInsets(binding, view, insets)
        }
        binding.historyList.layoutManager = LinearLayoutManager(hostActivity)
        // The observer is registered before the adapter is attached. Any insertion, at any
        // position, scrolls the list back to position 0.
        textAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                binding.historyList.scrollToPosition(0)
            }
        })
        binding.historyList.adapter = textAdapter

        // SpanUtils applies a style to the most recently appended segment, so only the app name
        // gets the primary color and the welcome words keep the default color.
        binding.welcomeText.text = SpanUtils()
            .append(getString(R.string.welcome_to))
            .append(getString(R.string.app_name))
            .setForegroundColor(getColorCompat(R.color.colorPrimary))
            .create()

        binding.welcomeSubtitle.text =
            getString(R.string.welcome_to_use_en, getString(R.string.app_name_en))

        binding.vip.setOnClickListener { openVip() }

        binding.langBar.function = "home"
        binding.langBar.type = 0
        // Rebuilds the bar's constraints so the exchange icon is a 44dp square centered in the
        // parent. The from label is detached from the parent start and ends at R.id.exchange with
        // a 20dp margin. The to label starts at R.id.exchange and is detached from the parent end
        // with a 20dp margin. Both labels wrap their text and are 44dp tall.
        binding.langBar.viewBinding.apply {
            root.setPadding(0, 0, 0, 0)
            fromLangText.gravity = Gravity.CENTER
            val fromParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(44))
            fromParams.startToStart = ConstraintLayout.LayoutParams.UNSET
            fromParams.endToStart = R.id.exchange
            fromParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            fromParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            fromParams.rightMargin = dpToPx(20)
            fromLangText.layoutParams = fromParams

            exchangeIcon.setImageResource(R.drawable.exchange_blue)
            val exchangeParams =
                ConstraintLayout.LayoutParams(dpToPx(44), dpToPx(44))
            exchangeParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            exchangeParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            exchangeParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            exchangeParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            exchangeIcon.layoutParams = exchangeParams

            toLangText.gravity = Gravity.CENTER
            val toParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    dpToPx(44)
                )
            toParams.startToEnd = R.id.exchange
            toParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            toParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            toParams.leftMargin = dpToPx(20)
            toLangText.layoutParams = toParams
        }

        binding.recordButton.setOnClickListener { openRecord() }
        binding.cameraButton.setOnClickListener { openCamera() }
        binding.photoButton.setOnClickListener { pickPhotos() }

        // A raw input type without the multi-line flag lets the keyboard show an action key
        // instead of a newline key, while the two lines above still let the text wrap onto up to
        // five lines.
        binding.inputEditText.setHorizontallyScrolling(false)
        binding.inputEditText.maxLines = 5
        binding.inputEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.inputEditText.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only IME_ACTION_DONE is consumed. Every other action returns false, so the
                // system handles it as usual.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        // The text is trimmed, and empty input is still passed on. The field is
                        // cleared only after Translate.launch returns.
                        val content = binding.inputEditText.text.toString().trim()
                        Translate.launch(
                            hostActivity, 3, content,
                            Pair.create(
                                binding.inputEditText,
                                binding.inputEditText.transitionName
                            )
                        )
                        binding.inputEditText.setText("")
                        return true
                    }
                }
                return false
            }
        })
        // The send button goes through onSendClick, which does not clear the field, whereas the
        // Done key path does.
        binding.sendButton.setOnClickListener { onSendClick() }
        binding.clearButton.setOnClickListener { binding.inputEditText.setText("") }
        binding.translatorButton.setOnClickListener { openTranslator() }
        binding.emptyTranslatorCard.setOnClickListener { openEmptyTranslator() }
        binding.moreButton.setOnClickListener { showMoreMenu() }

        // isOfflineEnabled is read once during setup; nothing in this class updates the notice
        // afterwards.
        binding.translatorNotice.visibility =
            if (isOfflineEnabled) View.VISIBLE else View.GONE

        // Fires for user taps and also whenever the offline flow collector assigns a changed
        // isChecked value.
        binding.offlineSwitch.setOnCheckedChangeListener { view, isChecked ->
            setOfflineEnabled(isChecked)
        }
    }

    private fun applyWindowInsets(
        binding: FragmentHome6Binding,
        view: View?,
        insets: WindowInsets
    ): WindowInsets {
        // Only the status bar top inset is used; the left, right and bottom padding are forced to
        // 0. The insets are returned unchanged.
        val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
        val inset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        binding.root.setPadding(0, inset.top, 0, 0)
        // The status bar padding is applied only once
        binding.root.setOnApplyWindowInsetsListener(null)
        return insets
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, which registerForActivityResult requires. The Boolean
     * input becomes EXTRA_ALLOW_MULTIPLE, and pickPhotos always passes true.
     */
    private val imagesLauncher =
        registerForActivityResult(object : ActivityResultContract<Boolean, List<Uri>>() {
            override fun createIntent(context: Context, input: Boolean): Intent {
                return Intent(Intent.ACTION_PICK)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
                    .setType("image/*")
            }

            override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
                // A result other than RESULT_OK, or a null intent, yields an empty list rather
                // than null, so the callback always receives a list.
                return (if (resultCode != Activity.RESULT_OK) null else intent)
                    ?.getShareFileUris() ?: emptyList()
            }
        }) { handlePickedImages(it) }

    private fun handlePickedImages(uris: List<Uri>) {
        // An empty list, as after a cancelled pick, does nothing. Path resolution runs on
        // Dispatchers.IO.
        if (uris.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val paths = ArrayList<String>()
                for (uri in uris) {
                    val path = DocumentFileUtils.getFilePathFromUri(uri, App.instance)
                    if (path != null) {
                        paths.add(path)
                    }
                    // The check runs after the add, so up to 13 paths are kept. Uris that
                    // DocumentFileUtils.getPath cannot resolve are skipped and do not count toward that
                    // limit.
                    if (paths.size > 12) {
                        break
                    }
                }
                // Compression runs in a second IO coroutine launched from the first. If Luban
                // throws, runCatching turns the failure into an empty list and nothing is opened.
                // Otherwise PicTranslate receives the absolute paths of the compressed files, not
                // the picked paths.
                lifecycleScope.launch(Dispatchers.IO) {
                    val list =
                        runCatching { Luban.with(hostActivity).load(paths).get() }.getOrNull()
                            ?: emptyList()
                    if (list.isNotEmpty()) {
                        val imgPaths = ArrayList<String>()
                        list.forEach { file ->
                            imgPaths.add(file.absolutePath)
                        }
                        PicTranslate.start(
                            hostActivity,
                            imgPaths,
                            null,
                            null,
                            "photo",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes the trimmed text, even when it is empty, with the input field as the shared-element
     * pair, and leaves the field's text in place.
     */
    private fun onSendClick() {
        val content = binding.inputEditText.text.toString().trim()
        Translate.launch(
            hostActivity, 3, content,
            Pair.create(binding.inputEditText, binding.inputEditText.transitionName)
        )
    }

    /**
     * Passes only the mode value, with no text and no shared element.
     */
    private fun openTranslator() {
        Translate.launch(hostActivity, 1)
    }

    /**
     * Although the empty-translator card is what was tapped, the shared-element pair still names
     * the input field, with an empty string as the text.
     */
    private fun openEmptyTranslator() {
        Translate.launch(
            hostActivity, 1, "",
            Pair.create(binding.inputEditText, binding.inputEditText.transitionName)
        )
    }

    private fun openVip() {
        Vip.start(hostActivity, "title")
    }

    private fun openRecord() {
        Record.start(hostActivity)
    }

    /**
     * The report event is sent before the camera screen starts; pickPhotos follows the same order
     * with its own event name.
     */
    private fun openCamera() {
        XHReportSdk.getInstance().onEvent("home_camera")
        OcrCamera.start(hostActivity, "CAMERA")
    }

    private fun pickPhotos() {
        XHReportSdk.getInstance().onEvent("home_more_photo")
        imagesLauncher.launch(true)
    }

    /**
     * Turning the switch off writes false and refreshes auto-detect. For a non-VIP user, turning
     * it on writes false and opens Vip with "offline"; this method does not move the switch back
     * itself. For a VIP user, true is written and auto-detect refreshed first, then the from
     * language and then the to language are checked for offline support. The first unsupported one
     * is named in a toast and the flag goes back to false. For example, with a supported from
     * language and an unsupported to language, the toast names the to language.
     */
    private fun setOfflineEnabled(isChecked: Boolean) {
        if (!isChecked) {
            Data.setOfflineEnabled(false)
            binding.langBar.refreshAutoDetect()
        } else if (!Data.isVip()) {
            Data.setOfflineEnabled(false)
            Vip.start(hostActivity, "offline")
        } else {
            Data.setOfflineEnabled(true)
            binding.langBar.refreshAutoDetect()
            when {
                !isOfflineSupported(binding.langBar.fromLang) -> {
                    showToast(getString(R.string.offline_lang_not_support, getLanguageName(binding.langBar.fromLang)))
                    Data.setOfflineEnabled(false)
                }

                !isOfflineSupported(binding.langBar.toLang) -> {
                    showToast(getString(R.string.offline_lang_not_support, getLanguageName(binding.langBar.toLang)))
                    Data.setOfflineEnabled(false)
                }

                else -> {
                    // Package checks suspend on lifecycleScope. If the from language is missing,
                    // only its tip is shown and the to language is not checked on this pass.
                    lifecycleScope.launch {
                        val fromDownloaded = defaultTranslator.checkAvailable(binding.langBar.fromLang)
                        if (!fromDownloaded) {
                            showLangDownloadTip(binding.langBar.fromLang)
                        } else {
                            val toDownloaded = defaultTranslator.checkAvailable(binding.langBar.toLang)
                            if (!toDownloaded) {
                                showLangDownloadTip(binding.langBar.toLang)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showMoreMenu() {
        // Builds the dialog in code as one horizontal row of four items. Each item has width 0 and
        // weight 1, so the items share the width equally, with the icon drawn above the text.
        val dialog = BaseDialog(hostActivity)
        val contentView = LinearLayout(hostActivity)
        contentView.setPadding(dpToPx(20), dpToPx(20), dpToPx(20), dpToPx(20))
        contentView.setBackgroundResource(R.drawable.bg_white_corner_10)
        contentView.orientation = LinearLayout.HORIZONTAL
        fun newTextView(
            @StringRes text: Int,
            @DrawableRes icon: Int,
            click: () -> Unit
        ): TextView {
            val textView = TextView(hostActivity)
            val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            textView.layoutParams = layoutParams
            textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
            textView.setText(text)
            textView.compoundDrawablePadding = dpToPx(10)
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ColorStateList.valueOf(Color.BLACK))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            textView.setOnClickListener { click() }
            return textView
        }
        // Each item dismisses the dialog before starting its screen, so the dialog is not left
        // over the new activity.
        contentView.addView(newTextView(R.string.chat_translate, R.drawable.home_chat) {
            dialog.dismiss()
            hostActivity.startActivity(Intent(hostActivity, Chat::class.java))
        })
        contentView.addView(newTextView(R.string.home_doc_title, R.drawable.home_doc) {
            dialog.dismiss()
            DocActivity.start(hostActivity)
        })
        contentView.addView(newTextView(R.string.home_realtime_title, R.drawable.home_realtime) {
            dialog.dismiss()
            hostActivity.startActivity(Intent(hostActivity, Realtime::class.java))
        })
        contentView.addView(newTextView(R.string.phrase_book, R.drawable.home_phrase) {
            dialog.dismiss()
            hostActivity.startActivity(Intent(hostActivity, PhraseGroup::class.java))
        })
        dialog.setContentView(contentView)
        dialog.window?.let {
            // The transparent window background lets the rounded white background of contentView
            // show. The width is the screen width minus 30dp; for example, a 1080px screen at
            // density 3 gives 1080 - 90 = 990px.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attrs = it.attributes
            attrs.width = getScreenWidth(App.instance) - dpToPx(30)
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attrs.gravity = Gravity.CENTER
            it.attributes = attrs
        }
        dialog.show()
    }

    private fun showLangDownloadTip(lang: String) {
        val button = MessageDialog(hostActivity)
            .setMessage(getString(R.string.offline_lang_tip, getLanguageName(lang)))
            .setPositiveButton(getString(R.string.download)) { view ->
                startLangDownload(lang, view)
            }
        // The dismiss listener runs on every dismissal, whatever its cause, and writes false to
        // the offline flag through onDownloadDismissed.
        button.setOnDismissListener {
            onDownloadDismissed(it)
        }
        button.show()
    }

    /**
     * If this language is already downloading, the user only gets a toast. Otherwise a session is
     * started with the listener that ApiTranslator builds for that language.
     */
    private fun startLangDownload(lang: String, view: View) {
        if (ApiTranslator.isDownloading(lang)) {
            showToast(getString(R.string.offline_lang_downloading, getLanguageName(lang)))
        } else {
            defaultTranslator.startSession(lang, ApiTranslator.createLanguageListener(lang))
        }
    }

    private fun onDownloadDismissed(it: DialogInterface) {
        Data.setOfflineEnabled(false)
    }

    /**
     * Reads the switch's current checked state, so it must run after isChecked has been updated,
     * as the offline flow collector does.
     */
    private fun updateOfflineHint() {
        if (binding.offlineSwitch.isChecked) {
            binding.offlineDownload.setText(R.string.offline_only_support_text)
            binding.offlineDownload.visibility = View.VISIBLE
        } else {
            binding.offlineDownload.visibility = View.GONE
        }
    }
}
