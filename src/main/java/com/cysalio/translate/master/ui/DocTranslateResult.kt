/*
 * Shows a stored or freshly made document translation passed through the intent and lets the user
 * switch one viewer between the source file and the translated URL. onCreate drops records with an
 * empty dstUrl. It then picks a web or PDF viewer from the format, or stores the record and sends
 * the user to the record list. A null id marks a record not yet in the database. The save button,
 * the unsupported-format path and the RECORD_CHANGED event insert such a record and post
 * REFRESH_DOC. Leaving asks for confirmation only while the record is unsaved.
 */
package com.cysalio.translate.master.ui

import com.tools.app.common.TranslateConfig
import com.tools.app.dialog.MessageDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tools.app.EventTags
import com.tools.app.Events
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ActivityDocTranslateResultBinding
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.flowbus.observeEvent
import com.tools.app.flowbus.postEvent
import com.tools.app.ui.LoadFileFragment
import com.tools.app.ui.PdfViewFragment
import com.tools.app.ui.WebFragment
import com.tools.app.utils.Logger
import com.xhroi.report.sdk.XHReportSdk
import com.tools.app.common.ensureStoragePermission
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.applyStatusBar

class DocTranslateResult : BaseActivity() {
    private val binding by lazy {
        ActivityDocTranslateResultBinding.inflate(layoutInflater)
    }

    /**
     * Reads the record under the same "param_item" key that start writes, and falls back to a new
     * DocTranslation when the extra is missing.
     */
    private val translation: DocTranslation by lazy {
        (intent.getSerializableExtra("param_item") ?: DocTranslation()) as DocTranslation
    }

    /**
     * Set only by showFragment, so it stays null for unsupported formats and the
     * original/translation buttons then just change their selection.
     */
    private var fragment: LoadFileFragment? = null

    companion object {
        fun start(context: Context, item: DocTranslation) {
            val intent = Intent(context, DocTranslateResult::class.java)
            Logger.d("show=>$item")
            intent.putExtra("param_item", item)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        Logger.d("showResult=>$translation")
        // With no translated output there is nothing to view: a stored record is deleted (an id of
        // -1 is skipped) and the screen closes before any viewer is added.
        if (translation.dstUrl == "") {
            translation.id?.takeIf { it != -1L }?.let {
                AppDatabase.getInstance().docTranslationDao().deleteDocsByIds(listOf(it))
            }

            showToast(R.string.failed_to_view_pic_record)
            finish()
            return
        }

        // The web check runs first, so a format listed in TranslateConfig.textExtensions goes to
        // WebFragment even when a PDF check would also match.
        if (isWebFormat(translation.format)) {
            showFragment(WebFragment())
            applyStatusBar()
        } else if (isPdf(translation.format)) {
            showFragment(PdfViewFragment())
            applyStatusBar()
        } else {
            // showUnsupported calls finish, yet onCreate still wires the buttons and calls
            // showOriginal, which does nothing here because no fragment was set.
            showUnsupported()
        }

        binding.btnMyDoc.setOnClickListener {
            XHReportSdk.getInstance().onEvent("doc_result_mydoc")
            DocRecord.start(this)
        }

        if (translation.dstUrl == "") {
            binding.btnTranslation.isEnabled = false
        }

        binding.btnOriginal.setOnClickListener { showOriginal() }
        binding.btnTranslation.setOnClickListener { showTranslation() }
        binding.btnBack.setOnClickListener { showExitDialog() }
        // A record that already has an id just closes; an unsaved one is inserted and the record
        // list is opened.
        binding.btnSave.setOnClickListener { 
            XHReportSdk.getInstance().onEvent("doc_result_save")
            if (translation.id != null) {
                finish()
            } else {
                saveAndFinish()
            }
        }
        binding.btnDownload.setOnClickListener {
            XHReportSdk.getInstance().onEvent("doc_result_download")
            val name = translation.getDstFileFullName()
            // The download starts only inside the permission callback; the success toast shows the
            // file name and the downloads folder, not the returned path.
            ensureStoragePermission(this) {
                DocumentFileUtils.downloadWithDownloadManager(
                    this,
                    translation.dstUrl,
                    name,
                    object : DocumentFileUtils.Companion.DownloadCallback {
                        override fun onSuccess(path: String) {
                            showToast(
                                getString(
                                    R.string.doc_download_success,
                                    name,
                                    DocumentFileUtils.getDownloadsPath()
                                )
                            )
                        }

                        override fun onProgress(progress: Double) {
                        }

                        override fun onFailure() {
                            showToast(R.string.doc_download_fail)
                        }
                    })
            }
        }

        // Saves a not yet stored translation when the record list changes
        observeEvent(EventTags.RECORD_CHANGED) {
            // The null check keeps a repeated event, or a save that already ran, from inserting
            // the record a second time.
            if (translation.id == null) {
                translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
                postEvent(Events.REFRESH_DOC)
                finish()
            }
        }

        // This needs the fragment added above, because loadFile goes through the fragment field.
        showOriginal()

        XHReportSdk.getInstance().onEvent("zjsm_wd_p")
    }

    private fun isPdf(format: String): Boolean = format == "pdf"

    private fun isWebFormat(format: String): Boolean =
        TranslateConfig.textExtensions.contains(format)

    /**
     * The viewer is added under the tag "fragment" and committed at once, so loadFile can be
     * called right after this returns.
     */
    private fun showFragment(fragment: LoadFileFragment) {
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.result_content, fragment, "fragment")
            .show(fragment)
            .commitNowAllowingStateLoss()
        this.fragment = fragment
    }

    private fun showOriginal() {
        binding.btnOriginal.isSelected = true
        binding.btnTranslation.isSelected = false
        // The source and the translation are loaded with the same format value.
        fragment?.loadFile(translation.srcPath, translation.format)
    }

    private fun showTranslation() {
        binding.btnOriginal.isSelected = false
        binding.btnTranslation.isSelected = true
        fragment?.loadFile(translation.dstUrl, translation.format)
    }

    /**
     * Only unsaved records get the dialog: OK leaves for Main without storing the record, and
     * Cancel keeps this screen open.
     */
    private fun showExitDialog() {
        if (translation.id == null) {
            MessageDialog(this).apply {
                setMessage(getString(R.string.recognition_result_exit_tips))
                setPositiveButton(getString(R.string.ok)) {
                    Main.start(this@DocTranslateResult)
                    finish()
                }
                setNegativeButton(getString(R.string.cancel))
            }.show()
        } else {
            finish()
        }
    }

    /**
     * The record is stored first if needed, so it appears in the list that DocRecord opens in
     * place of a viewer.
     */
    private fun showUnsupported() {
        showToast(R.string.doc_x5_unsupported_toast)
        if (translation.id == null) {
            translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
            postEvent(Events.REFRESH_DOC)
        }
        DocRecord.start(this, true)
        finish()
    }

    private fun saveAndFinish() {
        // The id returned by the DAO replaces the null id, which marks the record as stored for
        // later checks.
        translation.id = AppDatabase.getInstance().docTranslationDao().insert(translation)
        postEvent(Events.REFRESH_DOC)
        DocRecord.start(this)
        finish()
    }

    /**
     * The system back action goes through the same exit check as the on-screen back button.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
