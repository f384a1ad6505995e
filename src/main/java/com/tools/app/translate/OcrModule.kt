/*
 * Holds the base for OCR result modules that keep one recognised document, wire footer buttons to
 * copy, export, delete and save actions, and persist the result as a PicTranslation record. load()
 * sets the current record and its image paths, installs a listener built from a Callbacks block,
 * binds views and button handlers, then reports whether a record exists. save() either updates the
 * existing row after confirmation or moves the images into document storage and inserts a new row,
 * posting RECORD_UPDATED either way. Subclasses supply title, subtitle, category, items, views and
 * delete behaviour.
 */
package com.tools.app.translate

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cysalio.translate.master.R
import com.tools.app.DialogTags
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentFileUtils
import com.tools.app.db.AppDatabase
import com.tools.app.db.PicTranslation
import com.tools.app.flowbus.FlowBus
import com.tools.app.ui.PicTranslationRecordActivity
import com.tools.app.utils.Logger
import app.ui.binding.OcrTextResultFooterBinding
import com.tools.app.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import com.tools.app.common.copyToClipboardWithToast

/**
 * OCR模块
 */
abstract class OcrModule(private val mTag: String, val context: Context) {

    private var enabled: Boolean = true
    /**
     * Null means nothing has been recognised yet; a non-null id on it makes save() update instead
     * of insert.
     */
    var picTranslation: PicTranslation? = null
        private set
    /**
     * Replaced from the record's image JSON by both load() and the insert branch of save().
     */
    var imagePaths: ArrayList<String> = ArrayList()
    /**
     * Base name for exportList(); it stays empty until setFileName() is called.
     */
    private var fileName: String = ""
    private var hint: String = ""
    private var message: String = ""
    abstract val title: String
    abstract val subtitle: String

    private var listener: Listener? = null
    /**
     * Set by subclasses in bindViews(); while it is null, bindListener() attaches no handlers.
     */
    protected var binding: OcrTextResultFooterBinding? = null

    /**
     * 查看文档
     */
    abstract fun showImages(image: ArrayList<String>)

    abstract fun bindViews()

    fun bindListener() {
        bindViews()
        binding?.let { binding ->
            (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                binding.actionCopy.setOnClickListener {
                    copyToClipboardWithToast(context, subtitle, title)
                }
                binding.actionWord.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        // The exported file reaches the caller only through the listener's onFile.
                        exportList(items)
                    }
                }
                // The toolbar title is cleared before the subclass's onDelete() runs.
                binding.actionPdf.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        if (context is BaseActivity) {
                            context.setToolbarTitle("")
                        }
                        onDelete()
                    }
                }
                binding.actionSave.setOnClickListener {
                    save()
                }
            }
        }
    }

    /**
     * The base version does not read list; it only asks for a unique document path from fileName
     * and hands that File to the listener.
     */
    open fun exportList(list: List<String>) {
        val wordFile = DocumentFileUtils.createUniqueDocPath(
            context,
            fileName,
        )
        dispatchFile(File(wordFile))
    }

    /**
     * Builds a fresh record with no id, named "doc-" plus the current milliseconds, from the
     * current imagePaths.
     */
    fun buildTranslation(): PicTranslation? {
        return imagePaths?.let { paths ->
            val doc = PicTranslation()
            val imagePathsArray = JSONArray()
            paths.forEach { imagePathsArray.put(it) }

            doc.images = imagePathsArray.toString()
            doc.name = "doc-${System.currentTimeMillis()}"
            doc.type = mTag
            doc.category = category
            // The recognised results (the module's one item, their JSON), which the result page shows.
            doc.content = items.firstOrNull().orEmpty()
            // Size starts at zero; save() fills in the real total after the images are moved.
            doc.size = 0L

            Logger.d(doc.toString())
            return doc
        }
    }

    /**
     * 保存识别结果
     * @param jump 是否需要跳转到记录页
     */
    fun save(jump: Boolean = true) {
        // A record that already has a database id is overwritten only after the user confirms.
        if (hasSavedRecord()) {
            val dialog = MessageDialog(context)
            dialog.setTitle(context.getString(R.string.common_tips))
            dialog.setMessage(context.getString(R.string.override_tips))
            // The update refreshes category and updateTime only; image files are not moved again
            // in this branch.
            dialog.setPositiveButton(context.getString(R.string.common_confirm)) { dialog ->
                picTranslation?.let { doc ->
                    doc.category = category
                    doc.updateTime = System.currentTimeMillis()
                    AppDatabase.getInstance().picTranslationDao()
                        .update(doc)
                    FlowBus.post(DialogTags.RECORD_UPDATED)
                    if (jump)
                        PicTranslationRecordActivity.start(context)
                }
            }
            dialog.setNegativeButton(context.getString(R.string.common_cancel))
            dialog.show()
        } else {
            // Does nothing when no record is loaded.
            picTranslation?.let { doc ->
                imagePaths = doc.imageArrayList()
                var totalSize = 0L
                val imagePathsArray = JSONArray()
                for (i in imagePaths.indices) {
                    val file = File(imagePaths[i])
                    val newPath = DocumentFileUtils.createUniqueDocumentPath(
                        context,
                        file.name,
                    )
                    // Rename is tried first, with copy-then-delete as the fallback when rename
                    // fails.
                    val moved = file.renameTo(File(newPath)) ||
                        runCatching { file.copyTo(File(newPath), true); file.delete() }.isSuccess
                    // If both attempts fail, the original path is kept. Example: with three images
                    // where only the second cannot move, the JSON holds new, original, new paths,
                    // and the size is summed from those stored files.
                    val storedPath = if (moved) newPath else file.path
                    totalSize += DocumentFileUtils.getFileSize(File(storedPath))
                    imagePathsArray.put(storedPath)
                }
                doc.images = imagePathsArray.toString()
                doc.type = mTag
                doc.category = category
                doc.size = totalSize
                // Keeping the id returned by insert makes the next save() take the update branch.
                doc.id = AppDatabase.getInstance()
                    .picTranslationDao().insert(doc)
                FlowBus.post(DialogTags.RECORD_UPDATED)
                if (jump) PicTranslationRecordActivity.start(context)
            }
        }
    }

    /**
     * The order matters: the record and paths are set before bindListener(), so the handlers act
     * on the loaded document.
     */
    fun load(doc: PicTranslation, block: Callbacks.() -> Unit) {
        picTranslation = doc
        imagePaths = doc.imageArrayList()
        // Replaces any earlier listener with one that forwards to the callbacks set in block.
        Callbacks().apply(block).also {
            setListener(CallbackListener(it))
        }
        bindListener()
        // Because doc was just assigned, this reports true.
        listener?.onResult(hasTranslation())
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun getListener(): Listener? {
        return listener
    }

    fun setFileName(name: String) {
        this.fileName = name
    }

    fun dispatchFile(file: File) {
        listener?.onFile(file)
    }

    /**
     * onFile has no public setter, so only code in this module can set it.
     */
    class Callbacks {
        internal var onResult: ((Boolean) -> Unit)? = null
        internal var onProgress: ((Int, Int, Float) -> Unit)? = null
        internal var onFile: ((File) -> Unit)? = null

        fun setOnResult(listener: (Boolean) -> Unit) {
            this.onResult = listener
        }

        fun setOnProgress(listener: (Int, Int, Float) -> Unit) {
            this.onProgress = listener
        }

    }

    /**
     * 将 Callbacks 中设置的回调适配为 Listener
     */
    class CallbackListener(private val callbacks: Callbacks) : Listener {
        /**
         * Any callback left unset is skipped without an error.
         */
        override fun onResult(result: Boolean) {
            callbacks.onResult?.invoke(result)
        }

        override fun onProgress(current: Int, total: Int, percentage: Float) {
            callbacks.onProgress?.invoke(current, total, percentage)
        }

        override fun onFile(file: File) {
            callbacks.onFile?.invoke(file)
        }
    }

    interface Listener {
        fun onResult(result: Boolean)

        fun onProgress(current: Int, total: Int, percentage: Float)

        fun onFile(file: File)
    }

    /**
     * 当 picTranslation==null 说明没识别过
     */
    fun hasTranslation(): Boolean {
        return picTranslation != null
    }

    fun hasSavedRecord(): Boolean {
        return picTranslation?.id != null
    }

    /**
     * 识别内容分类
     */
    abstract val category: String


    /**
     * 识别结果列表
     */
    abstract val items: List<String>

    /**
     * 删除
     */
    abstract fun onDelete()
}
