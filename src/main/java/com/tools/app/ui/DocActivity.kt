/*
 * Drives the document translation screen: the user picks a file, it is checked by MIME type, shown
 * in an upload panel, and translated through the shared default translator, which opens the result
 * screen. Files can arrive from the picker contract or from the launching intent's data, and both
 * paths end in showSelectedFile, which wires the start and re-choose buttons for that file.
 * Starting a translation first passes requireVip, then showTranslating disables the format entries
 * until a listener callback calls showUploadSuccess. A database flow keeps the two newest-listed
 * records on screen, and onDestroy cancels the translator's pending work.
 */
package com.tools.app.ui

import java.io.File
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.v7ui.activity.PickDocContract
import com.tools.app.App
import com.tools.app.FlowEvents
import com.tools.app.base.BaseActivity
import com.tools.app.common.TranslateConfig
import com.tools.app.common.dpToPx
import com.tools.app.common.ensureStoragePermission
import com.tools.app.common.formatFileSize
import com.tools.app.common.getLanguageName
import com.tools.app.common.requireVip
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.DocFileResult
import com.tools.app.request.TextResultListener
import com.tools.app.request.defaultTranslator
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils
import com.tools.app.databinding.ActivityDocBinding
import com.tools.app.databinding.LayoutDocTransUploadBinding
import com.tools.app.databinding.ItemRecordDocTranslationBinding
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils

class DocActivity : BaseActivity() {

    /**
     * Both bindings are inflated once on first use; the upload binding's root is reused for every
     * selected file rather than rebuilt.
     */
    private val mBinding by lazy { ActivityDocBinding.inflate(layoutInflater) }
    private val mUploadBinding by lazy { LayoutDocTransUploadBinding.inflate(layoutInflater) }

    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires; a cancelled pick delivers null, which onFilePicked ignores.
     */
    private val filePicker = registerForActivityResult(PickDocContract()) { uri ->
        onFilePicked(uri)
    }

    companion object {
        /**
         * A passed uri becomes the intent data, which onCreate reads to open the upload panel for
         * that file directly.
         */
        fun start(context: Context, uri: Uri? = null) {
            val intent = Intent(context, DocActivity::class.java)
            intent.data = uri
            context.startActivity(intent)
        }
    }

    private fun showUploadSuccess() {
        getUploadBinding().status.setText(R.string.doc_upload_success)
        getUploadBinding().startTranslateText.visibility = View.VISIBLE
        getUploadBinding().reChooseText.visibility = View.VISIBLE
        getUploadBinding().recognizeProgress.visibility = View.GONE
        setControlsEnabled(true)
    }

    /**
     * Reads the languages from the selector at call time, so a change made after this point does
     * not affect the running job.
     */
    private fun startTranslate(uri: Uri, fileName: String) {
        val binding = getDocBinding()
        // hide start button, show loading progress
        showTranslating()

        val translator = defaultTranslator
        val from = binding.langSelector.fromLang
        val to = binding.langSelector.toLang
        translator.startTranslation(uri, fileName, from, to, object : TextResultListener() {
            override fun onComplete() {
                // show upload success UI and enable controls
                showUploadSuccess()
                MessageDialog(this@DocActivity).setMessage(getString(R.string.translate_fail)).show()
            }

            override fun onResult(result: DocFileResult) {
                // Builds a record from the result, using the selector languages and the source uri
                // string wherever the result leaves a field null.
                val record = DocTranslation().apply {
                    this.title = result.title
                    this.dstUrl = result.dstUrl
                    this.format = result.format
                    this.srcLang = result.srcLang ?: from
                    this.dstLang = result.dstLang ?: to
                    this.srcPath = result.srcPath ?: uri.toString()
                    this.size = result.size
                }
                showUploadSuccess()
                // The upload panel is restored before leaving, so returning from the result screen
                // shows the re-choose and start buttons again.
                DocTranslateResultActivity.start(this@DocActivity, record)
            }
        })
    }

    private fun createRecordView(record: DocTranslation): View {
        // Inflated with attachToParent false because initViews adds the returned root itself.
        val recordBinding = ItemRecordDocTranslationBinding.inflate(layoutInflater, getDocBinding().recordList, false)
        recordBinding.title.setText(record.title)
        recordBinding.icon.setImageResource(TranslateConfig.getIconForType(record.format))
        recordBinding.fromTo.setText(
            SpanUtils()
                .append(getLanguageName(record.srcLang))
                .appendSpace(dpToPx(4))
                .appendImage(R.drawable.exchange_small)
                .appendSpace(dpToPx(4))
                .append(getLanguageName(record.dstLang))
                .create()
        )
        recordBinding.size.setText(formatFileSize(record.size))
        // A tap on the row opens the result screen, while the separate button downloads the
        // translated file.
        recordBinding.root.setOnClickListener {
            onRecordClick(record, it)
        }
        recordBinding.button.setOnClickListener {
            onDownloadClick(record, it)
        }
        return recordBinding.root
    }

    private fun initViews(): Job {
        val docBinding = getDocBinding()
        val translateLayout = docBinding.langSelector
        translateLayout.function = "doc"

        val langBar = translateLayout.viewBinding

        // center the exchange icon and place the two languages on either side of it
        (langBar.exchangeIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            langBar.exchangeIcon.layoutParams = this
        }
        langBar.exchangeIcon.setImageResource(R.drawable.exchange_blue)

        (langBar.fromLangText.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.exchange
            marginEnd = 0
            langBar.fromLangText.layoutParams = this
        }
        (langBar.toLangText.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToEnd = R.id.exchange
            marginStart = 0
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            langBar.toLangText.layoutParams = this
        }
        translateLayout.type = 2

        // Delegates to the upload button so the upload event is reported for taps on either
        // control.
        docBinding.uploadArea.setOnClickListener {
            docBinding.uploadButton.performClick()
        }

        docBinding.uploadButton.setOnClickListener {
            FunReportSdk.getInstance().onEvent("doc_upload")
            filePicker.launch(null)
        }

        docBinding.recordMore.setOnClickListener {
            DocRecordActivity.start(this)
        }

        docBinding.otherFormat.setOnClickListener {
            FunReportSdk.getInstance().onEvent("doc_other")
            startActivity(Intent(this, ExportExplainActivity::class.java))
        }

        observeEvent(FlowEvents.closeDocPage) {
            finish()
        }

        // Each emission rebuilds the list: existing rows are removed first so repeated emissions
        // do not stack duplicates, and at most two records are shown; an empty list hides the
        // whole group.
        return lifecycleScope.launch {
            AppDatabase.getInstance().docTranslationDao().observeAll()
                .collect { list ->
                    if (list.isNotEmpty()) {
                        docBinding.recordGroup.visibility = View.VISIBLE
                        docBinding.recordList.removeAllViews()
                        list.take(2).forEach { record ->
                            docBinding.recordList.addView(createRecordView(record))
                        }
                    } else {
                        docBinding.recordGroup.visibility = View.GONE
                    }
                }
        }
    }

    /**
     * The type check uses the keys of TranslateConfig.mimeToExtension, so adding a MIME type there
     * is what makes a new format selectable; a rejected file gets a dialog whose button reopens
     * the picker.
     */
    private fun onFilePicked(uri: Uri?) {
        if (uri == null) {
            return
        }
        val app = App.instance
        val mimeType = DocumentFileUtils.getMimeType(app, uri)
        Logger.e("select file uri=$uri mimeType = $mimeType")
        val support = mimeType in TranslateConfig.mimeToExtension.keys
        if (!support) {
            val dialog = MessageDialog(this)
            dialog.setTitle(getString(R.string.doc_trans_unsupported_title))
            dialog.setMessage(getString(R.string.doc_trans_unsupported_content))
            dialog.setPositiveButton(getString(R.string.doc_rechoose), ::onRetryClick)
            dialog.show()
            return
        }
        showSelectedFile(uri, mimeType)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getDocBinding().root)
        initViews()

        // A uri from start() skips the type check, and showSelectedFile receives null so it looks
        // the MIME type up itself when it needs a fallback name.
        val uri = intent.data
        if (uri != null) {
            showSelectedFile(uri, null)
        }
        FunReportSdk.getInstance().onEvent("w_d_c")
    }

    override fun onDestroy() {
        // Called before super so the translator stops delivering callbacks that would touch this
        // activity's views.
        defaultTranslator.cancelAll()
        super.onDestroy()
    }

    private fun onRetryClick(view: View) {
        getDocBinding().uploadButton.performClick()
    }

    private fun showSelectedFile(uri: Uri, s: String?) {

        val docBinding = getDocBinding()
        // The reused upload root may already be in the container from an earlier pick; removing
        // all children detaches it so adding it again does not fail.
        docBinding.uploadContainer.removeAllViews();
        docBinding.uploadContainer.addView(getUploadBinding().root,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // With no resolvable display name, the name is a fixed prefix plus the current
        // milliseconds and the extension mapped from the MIME type, for example a type mapped to
        // pdf at time 1700000000000 gives the prefix followed by 1700000000000.pdf.
        val fileName = DocumentFileUtils.getFileName(App.instance, uri)
            ?: "文档${System.currentTimeMillis()}.${TranslateConfig.mimeToExtension[s ?: DocumentFileUtils.getMimeType(App.instance, uri)]}"
        getUploadBinding().fileNameText.text = fileName
        // Listeners are replaced on every selection, so the start button always captures the
        // latest uri and file name.
        getUploadBinding().reChooseText.setOnClickListener {
            onReuploadClick(it)
        }
        getUploadBinding().startTranslateText.setOnClickListener {
            onStartTranslateClick(uri, fileName, it)
        }
    }

    private fun onReuploadClick(view: View) {
        FunReportSdk.getInstance().onEvent("doc_reupload")
        filePicker.launch(null)
    }

    private fun onStartTranslateClick(uri: Uri, fileName: String, view: View) {
        FunReportSdk.getInstance().onEvent("doc_start")
        // When requireVip invokes the callback, translation starts whatever the flag is; the flag
        // only decides whether the payment event is also reported.
        requireVip(this, "doc") {
            if (it) {
                FunReportSdk.getInstance().onEvent("pay_wd_s")
            }
            startTranslate(uri, fileName)
        }
    }

    private fun showTranslating() {
        getUploadBinding().status.setText(R.string.doc_translating)
        // INVISIBLE rather than GONE keeps the panel's layout fixed while the progress indicator
        // is shown.
        getUploadBinding().startTranslateText.visibility = View.INVISIBLE
        getUploadBinding().reChooseText.visibility = View.INVISIBLE
        getUploadBinding().recognizeProgress.visibility = View.VISIBLE
        setControlsEnabled(false)
    }

    private fun onRecordClick(record: DocTranslation, view: View) {
        DocTranslateResultActivity.start(this, record)
    }

    private fun onDownloadClick(record: DocTranslation, view: View) {
        FunReportSdk.getInstance().onEvent("doc_download")
        // The save path is read before the permission request, and the download itself runs only
        // inside the permission callback.
        val savePath = record.downloadFilePath()
        ensureStoragePermission(this) {
            run {
                val fileName = record.getDstFileFullName()
                DocumentFileUtils.downloadFile(record.dstUrl!!, File(savePath!!), object : DocumentFileUtils.Companion.DownloadCallback {
                    override fun onProgress(d: Double) {
                    }

                    override fun onFailure() {
                        showToast(R.string.doc_download_fail)
                    }

                    override fun onSuccess(path: String) {
                        // The success toast names the file and the downloads directory, not the
                        // path passed to onSuccess.
                        val message = getString(R.string.doc_download_success, fileName, DocumentFileUtils.getDownloadsPath())
                        showToast(message)
                    }
                })
            }
        }
    }

    /**
     * Only the four format entries are toggled; the upload panel's own buttons are hidden
     * separately by showTranslating.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        val binding = getDocBinding()
        binding.otherFormat.isEnabled = enabled
        binding.formatExcel.isEnabled = enabled
        binding.formatPdf.isEnabled = enabled
        binding.formatWord.isEnabled = enabled
    }

    private fun getDocBinding() = this.mBinding

    private fun getUploadBinding() = this.mUploadBinding
}
