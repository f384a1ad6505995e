/*
 * Shows one translated-document record passed in the launch intent and lets the user switch
 * between the source file and the translated result, download the result, or leave. The start
 * method puts the record into the intent, and onCreate first drops records with no translated URL.
 * It then picks a web or PDF fragment from the record's format and wires up the tabs. Both tabs
 * and the download button work through the single currentFragment and the lazily read item. A
 * record whose id is null is handled differently: it needs confirmation to exit, and it is deleted
 * from the database when its format is unsupported or a RECORD_CHANGED event arrives.
 */
package com.cysalio.translate.master.a.activity

import com.tools.app.dialog.MessageDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cysalio.translate.master.ui.DocRecord
import com.cysalio.translate.master.ui.Main
import com.tools.app.EventTags
import com.tools.app.Events
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.TranslateConfig
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.showToast
import com.tools.app.common.ensureStoragePermission
import com.tools.app.databinding.ActivityDocTranslateResultV7Binding
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.LoadFileFragment
import com.tools.app.ui.PdfViewFragment
import com.tools.app.ui.WebFragment
import com.tools.app.utils.Logger
import com.xhroi.report.sdk.XHReportSdk

class DocTranslateResult : BaseActivity(){

    companion object {
        /**
         * The record travels as a Serializable extra under "param_item", the same key the item
         * property reads back.
         */
        fun start(context: Context, item: DocTranslation) {
            val intent = Intent(context, DocTranslateResult::class.java)
            Logger.d("show=>$item")

            intent.putExtra("param_item", item)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityDocTranslateResultV7Binding.inflate(layoutInflater) }
    /**
     * A missing extra becomes a fresh DocTranslation instead of null, so every later access to
     * item can skip null checks.
     */
    private val item by lazy { (intent.getSerializableExtra("param_item") as DocTranslation?) ?: DocTranslation() }
    private var currentFragment: LoadFileFragment? = null

    /**
     * Adds the fragment under the tag "fragment" and commits it at once, so loadFile calls made
     * right after reach an attached fragment; allowing state loss avoids an exception if the state
     * was already saved.
     */
    private fun showFragment(fragment: LoadFileFragment) {
        val trans = supportFragmentManager.beginTransaction()
        trans.setReorderingAllowed(true)
            .add(R.id.result_content, fragment, "fragment")
            .show(fragment)
            .commitNowAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * When no fragment was created (unsupported format), the safe call makes both tab handlers do
     * nothing beyond toggling selection.
     */
    private fun showSource() {
        binding.sourceTab.isSelected = true
        binding.translatedTab.isSelected = false
        currentFragment?.loadFile(item.srcPath, item.format)
    }

    private fun showTranslated() {
        binding.sourceTab.isSelected = false
        binding.translatedTab.isSelected = true
        currentFragment?.loadFile(item.dstUrl, item.format)
    }

    /**
     * Only an exact, case-sensitive "pdf" matches.
     */
    private fun isPdf(type: String): Boolean {
        return type == "pdf"
    }

    private fun isWeb(type: String): Boolean {
        return TranslateConfig.textExtensions.contains(type)
    }

    /**
     * A record with an id closes at once; otherwise a dialog asks first, and OK opens Main before
     * finishing.
     */
    private fun confirmExit() {
        if (item.id != null) {
            finish()
        } else {
            MessageDialog(this).apply {
                setMessage(getString(R.string.recognition_result_exit_tips))
                setPositiveButton(getString(R.string.ok)) {
                    Main.start(this@DocTranslateResult)
                    finish()
                }
                setNegativeButton(getString(R.string.cancel))
            }.show()
        }
    }

    /**
     * A record with a null id is deleted and the document list is told to refresh; every case then
     * opens DocRecord and closes this screen.
     */
    private fun showUnsupported() {
        showToast(R.string.doc_x5_unsupported_toast)
        if(item.id == null){
            AppDatabase.getInstance().docTranslationDao().delete(item)
            postEvent(Events.REFRESH_DOC)
        }
        DocRecord.start(this)
        finish()
    }

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        Logger.d("showResult=>$item")

        // With no translated URL there is nothing to show, so a stored record is deleted by id (a
        // null id maps to -1 and skips the delete) and setup stops here.
        if(item.dstUrl.isEmpty()){
            val id = item.id ?: -1L
            if(id != -1L){
                AppDatabase.getInstance().docTranslationDao().deleteByIds(listOf(id))
            }

            showToast(R.string.failed_to_view_pic_record)
            finish()
            return
        }

        // Text formats are checked before "pdf"; any other format leaves currentFragment null.
        if (isWeb(item.format)) {
            showFragment(WebFragment())
        } else if (isPdf(item.format)) {
            showFragment(PdfViewFragment())
        } else {
            showUnsupported()
        }

        if (item.dstUrl.isEmpty()) {
            binding.translatedTab.isEnabled = false
        }

        binding.apply {
            sourceTab.setOnClickListener { showSource() }
            translatedTab.setOnClickListener { showTranslated() }
            closeButton.setOnClickListener { confirmExit() }

            // Asks for storage permission, then hands the URL and file name to the
            // download-manager helper; progress is ignored and the success toast names the file
            // and the Downloads folder.
            downloadButton.setOnClickListener {
                XHReportSdk.getInstance().onEvent("doc_result_download")
                val fileName = item.getDstFileFullName()
                ensureStoragePermission(this@DocTranslateResult) {
                    DocumentFileUtils.downloadWithDownloadManager(this@DocTranslateResult, item.dstUrl, fileName, object : DocumentFileUtils.Companion.DownloadCallback {
                        override fun onProgress(progress: Double) {
                        }

                        override fun onSuccess(path: String) {
                            showToast(getString(R.string.doc_download_success, fileName, DocumentFileUtils.getDownloadsPath()))
                        }

                        override fun onFailure() {
                            showToast(R.string.doc_download_fail)
                        }
                    })
                }
            }
        }

        // Only a record with a null id reacts: it is deleted, listeners refresh, and the screen
        // closes.
        observeEvent(EventTags.RECORD_CHANGED) {
            if(item.id == null){
                AppDatabase.getInstance().docTranslationDao().delete(item)
                postEvent(Events.REFRESH_DOC)
                finish()
            }
        }

        // Loads the source file only after the listeners and fragment exist, making the source tab
        // the default.
        showSource()
        XHReportSdk.getInstance().onEvent("zjsm_wd_p")
    }
}
