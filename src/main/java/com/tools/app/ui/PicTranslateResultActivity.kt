/*
 * Shows the translated result of a recognized picture document and lets the user switch views,
 * copy, share, re-translate or leave. onCreate reads a PicTranslation and two language codes from
 * intent extras and configures an OcrPicTranslateModule with them. The module loads the document,
 * and its results are drawn into either an image layout or a text layout placed in resultContent.
 * Title-bar language changes, footer buttons and the REFRESH_RESULT bus event all go through
 * startTranslating, whose callback redraws whichever layout is showing. mModule, document and
 * imagePaths must be set in onCreate before initLayout, initResult or any listener runs, because
 * those use them without null checks.
 */
package com.tools.app.ui

import com.tools.app.flowbus.observeEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.tools.app.databinding.ActivityPicTranslateResultBinding
import com.tools.app.databinding.LayoutOcrTextResultFooterBinding
import com.tools.app.databinding.LayoutPicTranslateImageResultBinding
import com.tools.app.databinding.LayoutPicTranslateTextResultBinding
import com.cysalio.translate.master.R
import com.tools.app.FlowEvent
import com.tools.app.FlowEvent2
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.copyToClipboardWithToast
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.translate.OcrModule
import com.tools.app.translate.OcrPicTranslateModule
import com.cysalio.translate.master.ui.view.TranslateTitleBar
import com.tools.app.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

class PicTranslateResultActivity : BaseActivity() {

    companion object {
        /**
         * The extra keys here must match the ones onCreate reads; the document is read back with
         * getSerializableExtra.
         */
        fun start(
            context: Context,
            doc: PicTranslation,
            from: String,
            to: String
        ) {
            val intent = Intent(context, PicTranslateResultActivity::class.java)
            intent.putExtra("recognized_doc", doc)
            intent.putExtra("lang_from", from)
            intent.putExtra("lang_to", to)
            context.startActivity(intent)
        }
    }

    /**
     * The lazy bindings are each inflated once, so switching views reattaches the same view
     * instances and keeps their state.
     */
    private val binding by lazy { ActivityPicTranslateResultBinding.inflate(layoutInflater) }
    private val footerBinding by lazy { LayoutOcrTextResultFooterBinding.inflate(layoutInflater) }
    private val mImageBinding by lazy { LayoutPicTranslateImageResultBinding.inflate(layoutInflater) }
    private val mTextBinding by lazy { LayoutPicTranslateTextResultBinding.inflate(layoutInflater) }


    private var document: PicTranslation? = null
    private var imagePaths: ArrayList<String>? = null

    private lateinit var mModule: OcrPicTranslateModule

    /**
     * These defaults are replaced in onCreate, where a missing source language falls back to
     * "auto", not "zh".
     */
    private var sourceLang = "zh"
    private var targetLang = "zh";

    private fun initLayout() {
        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(
            footerBinding.root, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        footerBinding.toggleButton.setOnClickListener { onToggleResult() }
        footerBinding.copyButton.setOnClickListener { onCopyResult() }
        footerBinding.refreshButton.setOnClickListener { onRefreshTranslate() }
        footerBinding.shareButton.setOnClickListener { onShareResult() }

        footerBinding.retranslateTextButton.setOnClickListener { onRetranslateText() }
        footerBinding.retranslateImageButton.setOnClickListener { onRetranslateImage() }

        binding.historyIcon.setOnClickListener { onOpenRecord() }


    }

    /**
     * Starts true because initResult shows the image layout first.
     */
    private var showingImage = true

    /**
     * The button label always names the other view: while images are shown it offers conversion to
     * text, and the reverse.
     */
    private fun onToggleResult() {
        showingImage = !showingImage
        if (showingImage) {
            showImageResult()
            footerBinding.toggleButton.setText(R.string.result_operation_convert_to_text)
            footerBinding.toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_text,
                0,
                0
            )
        } else {
            showTextResult()
            footerBinding.toggleButton.setText(R.string.result_operation_convert_to_image)
            footerBinding.toggleButton.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_image,
                0,
                0
            )
        }
    }

    private fun onCopyResult() {
        val text = mModule.buildResultText()
        copyToClipboardWithToast(this, text, label = mModule.title)
    }

    private fun onRetranslateText() {
        showLoading("")
        lifecycleScope.launch {
            runRetranslateText()
        }
    }

    private fun onRetranslateImage() {
        showLoading("")
        lifecycleScope.launch {
            runRetranslateImage()
        }
    }

    /**
     * Hides the blank loading shown by the caller at once; startTranslating then shows its own
     * loading text. The image variant below runs the same steps.
     */
    private suspend fun runRetranslateText() {
        hideLoading()
        startTranslating()
    }

    private suspend fun runRetranslateImage() {
        hideLoading()
        startTranslating()
    }


    fun onExit() {
        // With a null id, a confirmation dialog appears; confirming opens MainActivity and
        // finishes, and cancelling stays here. With an id, the screen just closes.
        if (document!!.id == null) {
            MessageDialog(this).apply {
                setMessage(getString(R.string.recognition_result_exit_tips))
                setPositiveButton(getString(R.string.ok)) {
                    MainActivity.start(this@PicTranslateResultActivity)
                    finish()
                }
                setNegativeButton(getString(R.string.cancel))
            }.show()
            return
        }
        finish()
    }

    private fun sendFile(file: File) {
        lifecycleScope.launch(Dispatchers.Main) {
            hideLoading()
            // The authority string must match a FileProvider declared for this package, or
            // getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                this@PicTranslateResultActivity, "${packageName}.translator.FILE_PROVIDER", file
            )
            Intent(Intent.ACTION_SEND).apply {
                setDataAndType(uri, "application/octet-stream")
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // NEW_TASK lets the share target start in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
        }
    }

    private fun initLanguageListener() {
        binding.topBar.setLanguageChangedListener(object : TranslateTitleBar.OnLanguageChangedListener {
            // startTranslating reads the languages back from the title bar right after these
            // assignments, so the bar's current values are the ones used.
            override fun onLanguageChanged(src: String, dst: String) {
                mModule.sourceLanguage = src
                mModule.targetLanguage = dst
                startTranslating()
            }
        })
    }

    private fun initResult() {
        // Runs once at creation; on a failed load nothing is shown and the result area stays
        // empty.
        mModule.load(document!!) {
            setOnResult { success ->
                if (success) {
                    mModule.prepareResults()
                    showImageResult()
                }
            }
        }
    }

    private fun showImageResult() {
        // indexOfChild returns -1 only when the layout is not attached, so repeated calls do not
        // rebuild the container. The module still refreshes the content each time.
        if (binding.resultContent.indexOfChild(mImageBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                mImageBinding.root, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        mModule.setupMultiImage(mImageBinding)
    }

    private fun showTextResult() {
        if (binding.resultContent.indexOfChild(mTextBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                mTextBinding.root, ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        mModule.setupTextResult(mTextBinding)
    }

    private fun startTranslating() {
        showLoading(getString(R.string.translate_loading))
        mModule.sourceLanguage = binding.topBar.getSrcLanguage()
        mModule.targetLanguage = binding.topBar.getDstLanguage()
        // Equal languages, for example "en" to "en", skip translation entirely and leave the
        // current result on screen.
        if (binding.topBar.getSrcLanguage() == binding.topBar.getDstLanguage()) {
            hideLoading()
            return
        }

        // Set in onCreate; the non-null assertion relies on onCreate having returned normally.
        val paths = imagePaths!!
        // Each call replaces the listener. On success it redraws only the layout now visible, as
        // reported by isShowingImage.
        mModule.setListener(OcrModule.CallbackListener(OcrModule.Callbacks().apply {
            setOnResult { success ->
                hideLoading()
                if (success) {
                    if (isShowingImage()) {
                        mModule.setupMultiImage(mImageBinding)
                    } else {
                        mModule.setupTextResult(mTextBinding)
                    }
                }
            }
        }))
        mModule.showImages(paths)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        targetLang = intent.getStringExtra("lang_to") ?: "zh"
        sourceLang = intent.getStringExtra("lang_from") ?: "auto"

        // A safe cast gives null when the extra is missing or has another type. The module and
        // title bar are configured before the check below, so they are set up even on the early
        // finish.
        document = intent.getSerializableExtra("recognized_doc") as? PicTranslation
        mModule = OcrPicTranslateModule("TRANSLATE", this).apply {
            targetLanguage = targetLang
        }
        mModule.sourceLanguage = sourceLang
        binding.topBar.setSrcLanguage(sourceLang)
        binding.topBar.setDstLanguage(targetLang)
        if (document == null) {
            finish()
            return
        }
        mModule.setFileName(document!!.name)
        imagePaths = document!!.imageArrayList()
        initLayout()
        initResult()
        initLanguageListener()
        // FlowBus events tie this screen to others: the close event finishes it.
        observeEvent(FlowEvent.CLOSE_PIC_TRANSLATE_RECORD_PAGE) {
            finish()
        }
        // The refresh event translates only when the module reports no translation yet.
        observeEvent(FlowEvent.REFRESH_RESULT) {
            if (!mModule.hasTranslation()) {
                startTranslating()
            }
        }
    }

    /**
     * The back key goes through onExit, so it gets the same confirmation dialog.
     */
    override fun onBackPressed() {
        onExit()
    }

    fun isShowingImage(): Boolean {
        return showingImage
    }

    private fun onShareResult() {
        lifecycleScope.launch {
            showLoading("")
            // An empty name is passed to createPdfPath. The exporter writes one entry, the
            // combined result text, before the file is shared.
            val filePath = DocumentFileUtils.createPdfPath(this@PicTranslateResultActivity, "")
            val exporter = DocumentExporter()
            exporter.export(listOf(mModule.buildResultText()), filePath)
            hideLoading()
            // sendFile posts to the main dispatcher and hides the loading again, which is harmless
            // after the hide above.
            sendFile(File(filePath))
        }
    }


    private fun onOpenRecord() {
        PicTranslationRecordActivity.start(this)
    }

    /**
     * Unlike the REFRESH_RESULT event, this button translates again even when a translation
     * exists.
     */
    private fun onRefreshTranslate() {
        startTranslating()
    }


}
