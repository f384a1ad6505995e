/*
 * Writes the outcome of a document translation back into the one stored row named by recordId.
 * That row's pronunciation field holds a DocRecord as JSON. Each callback therefore decodes it,
 * changes it and encodes it again before the update. If the row no longer exists, nothing happens.
 */
package com.tools.app.v7ui.activity

import model.DocRecord
import android.net.Uri
import com.tools.app.common.gson
import com.tools.app.db.AppDatabase
import com.tools.app.db.DocTranslation
import com.tools.app.request.TranslateResult
import com.tools.app.request.TranslationCallback

/**
 * 文档翻译完成后更新 DB 记录中的 DocRecord（status=1 + translation）。
 */
class TranslationSaveCallback(
    private val recordId: Long,
    private val sourceLang: String,
    private val targetLang: String,
    private val uri: Uri
) : TranslationCallback() {

    override fun onTranslated(result: TranslateResult) {
        // Fields missing from the result fall back to the values given to the constructor. For
        // example, a null result.targetLang keeps the constructor's targetLang, and a null fileUri
        // stores uri.toString().
        val docTranslation = DocTranslation().apply {
            title     = result.title
            fileType  = result.fileType
            pageCount = result.pageCount
            this.sourceLang = result.sourceLang ?: this@TranslationSaveCallback.sourceLang
            this.targetLang = result.targetLang ?: this@TranslationSaveCallback.targetLang
            fileUri   = result.fileUri ?: uri.toString()
            fileSize  = result.fileSize
        }
        val db     = AppDatabase.getInstance().dao().getById(recordId)
        if (db != null) {
            val record = gson().fromJson(db.pronunciation, DocRecord::class.java)
            record.apply {
                this.translation = docTranslation
                this.status = 1
            }
            db.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(db)
        }
    }

    override fun onError() {
        val db     = AppDatabase.getInstance().dao().getById(recordId)
        if (db != null) {
            val record = gson().fromJson(db.pronunciation, DocRecord::class.java)
            // Only the status changes on error, and any earlier translation in the record is left
            // as it was.
            record.status = 2
            db.pronunciation = gson().toJson(record)
            AppDatabase.getInstance().dao().update(db)
        }
    }
}
