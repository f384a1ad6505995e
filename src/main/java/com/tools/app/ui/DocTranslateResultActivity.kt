/*
 * Shows a finished document translation passed in through the launching intent, letting the user
 * switch one hosted viewer between the translated file at dstUrl and the source at srcPath.
 * onCreate picks a web or PDF viewer by format; any other format instead stores the record and
 * opens the record list. Whether the record has a database id decides if saving is offered, if
 * leaving asks for confirmation, and if an update event or an unsupported format inserts it.
 * Saving, an unsupported format and an unsaved record's update event each insert the record, post
 * DocRecordEvents.CHANGED and close the screen.
 */
package com.tools.app.ui

import com.tools.app.common.TranslateConfig
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.DocRecordEvents
import com.tools.app.FlowEvent
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.DocumentFileUtils.Companion.DownloadCallback
import com.tools.app.common.showToast
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import com.tools.app.utils.Logger
import com.tools.app.databinding.ActivityDocTranslateResultBinding
import com.tools.app.dialog.MessageDialog

class DocTranslateResultActivity : BaseActivity() {

    private val binding by lazy { ActivityDocTranslateResultBinding.inflate(layoutInflater) }
    /**
     * Falls back to an empty DocTranslation when the extra is missing, and the srcPath check in
     * onCreate then decides whether the screen stays open.
     */
    private val translation by lazy { (intent.getSerializableExtra(PARAM_ITEM) ?: DocTranslation()) as DocTranslation }
    private var currentFragment: LoadFileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Logger.d("showResult=>${translation}")
        // An empty source path closes the screen before any viewer or listener is set up.
        if (translation.srcPath.length <= 0) {
            finish()
            return
        }
        // when (true) runs the first branch whose condition holds, so a format listed in the text
        // extensions gets the web viewer even if it is also "pdf".
        when (true) {
            isWebFormat(translation.format) -> showFragment(WebFragment())
            isPdf(translation.format) -> showFragment(PdfViewFragment())
            else -> {
                // The screen is finishing here, but onCreate still goes on with setup;
                // currentFragment stays null, so the loads that follow do nothing.
                handleUnsupported()
            }
        }

        binding.history.setOnClickListener {
            DocRecordActivity.start(this)
        }
        if (translation.srcPath.isEmpty()) {
            binding.originalTitle.isEnabled = false
        }
        binding.translateTitle.setOnClickListener {
            showTranslated()
        }
        binding.originalTitle.setOnClickListener {
            showOriginal()
        }
        binding.back.setOnClickListener {
            confirmExit()
        }
        // A record without an id is already stored, so it cannot be saved again
        if (translation.id != null) {
            // Saving is offered only for records without an id.
            binding.bottomLayout.actionSave.visibility = View.GONE
        }
        binding.bottomLayout.actionDownload.visibility = View.VISIBLE
        binding.bottomLayout.actionCopy.visibility = View.GONE
        binding.bottomLayout.actionConvert.visibility = View.INVISIBLE
        binding.bottomLayout.actionPdf.visibility = View.INVISIBLE
        binding.bottomLayout.actionWord.visibility = View.INVISIBLE
        binding.bottomLayout.actionSave.setOnClickListener {
            saveOriginalFile()
        }
        binding.bottomLayout.actionDownload.setOnClickListener {
            val name = translation.getDstFileFullName()

            // Downloads the translated file from dstUrl under the name built by
            // getDstFileFullName; the success toast shows that name and the downloads folder.
            DocumentFileUtils.downloadWithDownloadManager(this,
                translation.dstUrl,
                name,
                object : DownloadCallback {
                    override fun onProgress(progress: Double) {

                    }

                    override fun onSuccess(path: String) {
                        showToast(getString(R.string.doc_download_success, name, DocumentFileUtils.getDownloadsPath()))
                    }

                    override fun onFailure() {
                        showToast(R.string.doc_download_fail)
                    }
                })
        }
        // Only a record without an id reacts: the id returned by the insert is stored on it, so
        // the same event cannot insert it twice, and the screen then closes.
        observeEvent(FlowEvent.DOCUMENT_TRANS_UPDATED) { _: Any ->
            if (translation.id == null) {
                translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
                postEvent(DocRecordEvents.CHANGED)
                finish()
            }
        }
        // The translated file is the first one shown.
        showTranslated()

        FunReportSdk.getInstance().onEvent("zjsm_wd_p");
    }

    private fun showFragment(f: LoadFileFragment) {
        // commitNow attaches the viewer at once, so it can load a file right after this call, as
        // showTranslated does at the end of onCreate.
        supportFragmentManager.beginTransaction().setReorderingAllowed(true).add(R.id.result_content, f, "fragment").show(f).commitNow()
        currentFragment = f
    }

    private fun showTranslated() {
        binding.translateTitle.isSelected = true
        binding.originalTitle.isSelected = false
        // With no viewer, for example after an unsupported format, the safe call loads nothing.
        currentFragment?.loadFile(translation.dstUrl, translation.format)
    }

    private fun showOriginal() {
        binding.translateTitle.isSelected = false
        binding.originalTitle.isSelected = true
        currentFragment?.loadFile(translation.srcPath, translation.format)
    }

    private fun confirmExit() {
        // An unsaved record asks for confirmation first; OK opens MainActivity and closes this
        // screen, and Cancel stays.
        if (translation.id == null) {
            MessageDialog(this).also {
                it.setMessage(getString(R.string.recognition_result_exit_tips))
                it.setPositiveButton(getString(R.string.ok)) { _ ->
                    MainActivity.start(this)
                    finish()
                }
                it.setNegativeButton(getString(R.string.cancel))
            }.show()
        } else {
            finish()
        }
    }

    private fun isWebFormat(type: String): Boolean {
        return TranslateConfig.textExtensions.contains(type)
    }

    /**
     * Matches only the exact lowercase string "pdf".
     */
    private fun isPdf(type: String) = type == "pdf"

    private fun handleUnsupported() {
        showToast(R.string.doc_x5_unsupported_toast)
        if (translation.id == null) {
            translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
            postEvent(DocRecordEvents.CHANGED)
        }
        DocRecordActivity.start(this)
        finish()
    }

    private fun saveOriginalFile() {
        // For example, title "a.pdf" at 1000 ms gives "Original_1000_a.pdf".
        val name = "Original_" + System.currentTimeMillis() + "_" + translation.title
        // Copies the content behind srcPath into a file with this name; a null result is stored as
        // an empty originalPath.
        val path = DocumentFileUtils.getFileFromContentUri(Uri.parse(translation.srcPath), name, this)
        translation.originalPath = path ?: ""
        translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
        postEvent(DocRecordEvents.CHANGED)
        DocRecordActivity.start(this)

        finish()
    }

    companion object {
        private const val PARAM_ITEM = "param_item"

        /**
         * The item travels as a Serializable extra and is cast back to DocTranslation by the
         * translation property.
         */
        fun start(context: Context, item: DocTranslation) {
            val intent = Intent(context, DocTranslateResultActivity::class.java)
            Logger.d("show=>${item}")
            intent.putExtra(PARAM_ITEM, item)
            context.startActivity(intent)
        }
    }

    /**
     * Back goes through confirmExit, so unsaved records prompt for confirmation before leaving.
     */
    override fun onBackPressed() {
        confirmExit()
    }
}
