/*
 * Shows the translation of text recognized from a picture and lets the user switch between an
 * image overlay and plain text, change languages, and copy, save or share the result. start packs
 * the document and both language codes into the intent. onCreate reads them back, configures one
 * OcrPicTranslateModule, then wires the footer, the saved result and the title bar, all of which
 * read that module. Export actions pass the produced file to sendFile, which shares it through a
 * FileProvider URI. imageMode is shared by the convert toggle and the translation callback, so a
 * finished translation refreshes whichever view is showing.
 */
package com.cysalio.translate.master.ui

import com.tools.app.flowbus.observeEvent
import com.tools.app.dialog.MessageDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.cysalio.translate.master.ui.view.TranslateTitleBar
import com.tools.app.EventTags
import com.tools.app.FlowKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.databinding.ActivityPicTranslateResultBinding
import com.tools.app.databinding.LayoutOcrTextResultFooterBinding
import com.tools.app.databinding.LayoutPicTranslateImageResultBinding
import com.tools.app.databinding.LayoutPicTranslateTextResultBinding
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.translate.OcrModule
import com.tools.app.translate.OcrPicTranslateModule
import com.tools.app.translate.TranslateCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.copyToClipboardWithToast
import com.tools.app.common.DocumentExporter

@Deprecated("not use")
class PicTranslateResult: BaseActivity() {
    companion object {
        /**
         * The three extra keys must match the ones onCreate reads, and the document travels as a
         * Serializable because onCreate reads it back with getSerializableExtra.
         */
        fun start(context: Context, doc: PicTranslation, from: String, to: String) {
            val intent = Intent(context, PicTranslateResult::class.java)
            intent.putExtra("recognized_doc", doc)
            intent.putExtra("lang_from", from)
            intent.putExtra("lang_to", to)
            context.startActivity(intent)
        }
    }

    /**
     * Each binding inflates on first access. mainBinding is first touched by setContentView, and
     * the other layouts inflate only when first attached.
     */
    private val mainBinding by lazy {
        ActivityPicTranslateResultBinding.inflate(layoutInflater)
    }

    private val footerBinding by lazy {
        LayoutOcrTextResultFooterBinding.inflate(layoutInflater)
    }

    private val imageResultBinding by lazy {
        LayoutPicTranslateImageResultBinding.inflate(layoutInflater)
    }

    private val textResultBinding by lazy {
        LayoutPicTranslateTextResultBinding.inflate(layoutInflater)
    }

    /**
     * These defaults are overwritten in onCreate, where a missing source extra becomes "auto"
     * rather than "zh".
     */
    private var targetLang = "zh"
    private var sourceLang = "zh"
    private var doc: PicTranslation? = null
    private lateinit var module: OcrPicTranslateModule
    /**
     * Filled in onCreate by splitting the document content into lines. startTranslating asserts it
     * is non-null.
     */
    private var textLines: ArrayList<String>? = null

    /**
     * Starts true to match initResult, which shows the image result first. The convert button is
     * the only thing that flips it.
     */
    var imageMode = true
        private set

    private fun initLayout() {
        // Clearing first keeps a second call from stacking a second footer.
        mainBinding.bottomLayout.removeAllViews()
        mainBinding.bottomLayout.addView(footerBinding.root, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        footerBinding.actionConvert.setOnClickListener {
            // The mode flips before the button is relabelled, so the label always names the other
            // mode. In image mode, for example, it reads "convert to text".
            imageMode = !imageMode
            if (imageMode) {
                showImageResult()
                footerBinding.actionConvert.setText(R.string.result_operation_convert_to_text)
                footerBinding.actionConvert.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_op_show_text, 0, 0)
            } else {
                showTextResult()
                footerBinding.actionConvert.setText(R.string.result_operation_convert_to_image)
                footerBinding.actionConvert.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_op_show_image, 0, 0)
            }
        }
        footerBinding.actionCopy.setOnClickListener {
            val text = module.resultText()
            copyToClipboardWithToast(this, text, module.resultLang())
        }

        footerBinding.actionSave.setOnClickListener {
            module.saveResult()
        }

        footerBinding.actionPdf.setOnClickListener {
            // Runs on the lifecycle scope's main dispatcher, and the coroutine is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch {
                showLoading("")
                val filePath = DocumentFileUtils.createPdfPath(this@PicTranslateResult, "")
                DocumentExporter().export(listOf(module.resultText()), filePath)
                hideLoading()
                sendFile(File(filePath))
            }
        }
        footerBinding.actionImage.setOnClickListener {
            // The loading shown here is hidden inside sendFile once the module reports the
            // exported path.
            showLoading("")
            lifecycleScope.launch {
                module.exportImages(object: OcrPicTranslateModule.PathCallback {
                    override fun onPath(path: String) {
                        sendFile(File(path))
                    }
                })
            }
        }
        footerBinding.actionPdf.setOnClickListener {
            showLoading("")
            lifecycleScope.launch {
                module.exportPdf(object: OcrPicTranslateModule.PathCallback {
                    override fun onPath(path: String) {
                        sendFile(File(path))
                    }

                })
            }
        }
        mainBinding.history.setOnClickListener {
            PicTranslationRecord.start(this)
        }
    }

    private fun initResult() {
        // Loads the stored document into the module. The finish callback copies the module's own
        // languages into the title bar, which may differ from the intent extras, and then shows
        // the image result.
        module.setSavedResult(doc!!) {
            onFinished {
                mainBinding.topBar.setDstLanguage(module.getDstLang())
                mainBinding.topBar.setSrcLanguage(module.getSrcLang())
                showImageResult()
            }
        }
    }

    private fun sendFile(file: File) {
        lifecycleScope.launch(Dispatchers.IO) {
            hideLoading()
            // The authority must equal a provider declared for this app: the package name followed
            // by ".translator.FILE_PROVIDER".
            val uri = FileProvider.getUriForFile(this@PicTranslateResult, "${packageName}.translator.FILE_PROVIDER", file)
            val intent = Intent(Intent.ACTION_SEND).apply {
                // A generic MIME type lets any receiver accept the file. The grant flags let the
                // receiving app open the content URI, and NEW_TASK starts the chooser as its own
                // task.
                setDataAndType(uri, "application/octet-stream")
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        }
    }

    private fun setupTitleBar() {
        mainBinding.topBar.setLanguageChangedListener(object: TranslateTitleBar.OnLanguageChangedListener {
            override fun onLanguageChanged(
                src: String,
                dst: String
            ) {
                // startTranslating sets both languages again from the title bar, so those values
                // take precedence.
                module.setSrcLang(src)
                module.setDstLang(dst)
                startTranslating()
            }
        })
    }

    private fun showImageResult() {
        // indexOfChild returns -1 when the view is not attached, so the container is swapped only
        // on a mode change. The rebind after it always runs, so the view reflects the latest
        // translation.
        if (mainBinding.resultContent.indexOfChild(imageResultBinding.root) == -1) {
            mainBinding.resultContent.removeAllViews()
            mainBinding.resultContent.addView(imageResultBinding.root, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        }
        module.bindImageView(imageResultBinding)
    }

    private fun showTextResult() {
        if (mainBinding.resultContent.indexOfChild(textResultBinding.root) == -1) {
            mainBinding.resultContent.removeAllViews()
            mainBinding.resultContent.addView(textResultBinding.root, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        }
        module.bindTextView(textResultBinding)
    }

    private fun startTranslating() {
        // Loading is shown before the equality check, so the early return must hide it itself. A
        // pair such as "en" to "en" exits without translating.
        showLoading(getString(R.string.translate_loading))
        module.setSrcLang(mainBinding.topBar.getSrcLanguage())
        module.setDstLang(mainBinding.topBar.getDstLanguage())
        if (mainBinding.topBar.getSrcLanguage() == mainBinding.topBar.getDstLanguage()) {
            hideLoading()
            return
        }
        val lines = textLines!!
        module.setCallback(TranslateCallback(OcrModule.OcrCallbacks().also {
            // Rebinds only on success, and it picks the view from imageMode at finish time, not at
            // start. A toggle made during translation is therefore respected.
            it.onFinished { success ->
                hideLoading()
                if (success) {
                    if (imageMode) {
                        module.bindImageView(imageResultBinding)
                    } else {
                        module.bindTextView(textResultBinding)
                    }
                }
            }
        }))
        module.startTranslate(lines)
    }

    fun confirmExit() {
        // A document not yet stored asks for confirmation first. Confirming goes back to Main
        // instead of just closing this screen.
        if (doc!!.id == null) {
            val dialog = MessageDialog(this)
            dialog.setMessage(getString(R.string.recognition_result_exit_tips))
            dialog.setPositiveButton(getString(R.string.ok)) {
                Main.start(this)
                finish()
            }
            dialog.setNegativeButton(getString(R.string.cancel))
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Sends the back key through confirmExit, so an unsaved document gets the same prompt as any
     * other exit path.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainBinding.root)
        // Missing extras fall back to "zh" for the target and "auto" for the source.
        targetLang = (intent.getStringExtra("lang_to") ?: "zh")
        sourceLang = (intent.getStringExtra("lang_from") ?: "auto")
        doc = intent.getSerializableExtra("recognized_doc") as PicTranslation
        // The module exists before any listener is wired, because every footer and title-bar
        // action calls into it.
        module = OcrPicTranslateModule("TRANSLATE", this)
        module.setDstLang(targetLang)
        module.setSrcLang(sourceLang)
        mainBinding.topBar.setSrcLanguage(sourceLang)
        mainBinding.topBar.setDstLanguage(targetLang)
        if (doc == null) {
            finish()
            return
        }
        // The source text must be set before initResult loads the saved result.
        module.setSourceText(doc!!.content)
        // Kotlin's lines() splits on \n, \r\n and \r, so "a\r\nb" becomes ["a", "b"], one entry
        // per recognized line.
        textLines = ArrayList(doc!!.content.lines())
        initLayout()
        initResult()
        setupTitleBar()
        // Another screen can close this one by posting the PIC_TRANSLATION event.
        observeEvent(EventTags.PIC_TRANSLATION) {
            finish()
        }
        // The module's loading flag is cleared only while no translation runs, so a translation in
        // progress keeps its state.
        observeEvent(FlowKeys.LOADING) {
            if (!module.isTranslating()) {
                module.setLoading(false)
            }
        }
    }
}
