/*
 * Room entity for one document translation: it links source and translated files with their
 * languages and times, and derives the output file name and download path.
 */
package com.tools.app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tools.app.common.DocumentFileUtils
import java.io.File
import java.io.Serializable

/** id null = not stored yet; dstUrl is the translated file. */
@Entity(tableName = "DocTranslation")
class DocTranslation : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var title: String = ""
    var format: String = ""
    var srcLang: String = ""
    var dstLang: String = ""
    var srcPath: String = ""
    var dstUrl: String = ""
    var size: Long = 0
    var originalPath: String = ""
    /**
     * Set when the object is built, not when the row is inserted.
     */
    var createdAt: Long = System.currentTimeMillis()
    var updatedAt: Long = 0

    /**
     * Swaps the title's last extension for format: report.pdf with format docx gives report.docx,
     * and a title without a dot keeps its whole text before the new extension.
     */
    fun getDstFileFullName(): String = title.substringBeforeLast(".") + "." + format

    fun downloadFilePath(): String = DocumentFileUtils.getDownloadsPath() + "/" + getDstFileFullName()

    fun dateTag(): String = dateTagOf(createdAt)

    /** Removes the local copy of the original kept with this record. */
    fun markDeleted() {
        // Only the file is removed and the row stays in the table; an empty path skips the call.
        if (originalPath.isNotEmpty()) File(originalPath).delete()
    }
}
