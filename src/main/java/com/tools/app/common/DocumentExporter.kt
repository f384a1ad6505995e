/*
 * Builds export files from text and images: a PDF through the com.lowagie classes, or an HTML page
 * saved under a .doc name. The PDF helpers add content to an opened Document. The Word helpers
 * append HTML to the StringBuilder from createWordDocument, which saveWordDocument wraps in a page
 * and writes.
 */
package com.tools.app.common

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.lowagie.text.Document
import com.lowagie.text.Font
import com.lowagie.text.Image
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream

/**
 * Writes OCR results as a PDF (iText) or as a Word document (HTML saved as .doc, which Word opens).
 */
class DocumentExporter {
    fun createFont(): Font = Font()

    fun createPdfDocument(): Document = Document()

    fun addPdfText(document: Document, text: String, font: Font) {
        document.add(Paragraph(text, font))
    }

    fun addPdfImage(document: Document, path: String, maxWidth: Float) {
        // Any failure, such as an unreadable image, is swallowed and the image is left out.
        runCatching {
            val image = Image.getInstance(path)
            // Scales only when the image is wider than maxWidth and keeps the ratio: 2000x1000
            // with maxWidth 500 becomes 500x250.
            if (image.width > maxWidth) image.scaleToFit(maxWidth, image.height * maxWidth / image.width)
            document.add(image)
        }
    }

    /** Writes [lines] as a PDF file at [path]. */
    fun export(lines: List<String>, path: String) {
        val document = createPdfDocument()
        FileOutputStream(path).use { out ->
            val writer = PdfWriter.getInstance(document, out)
            document.open()
            val font = createFont()
            lines.forEach { addPdfText(document, it, font) }
            document.close()
            writer.close()
        }
    }

    fun createWordDocument(): StringBuilder = StringBuilder()

    fun addWordText(document: StringBuilder, text: String) {
        // Escaped first so the inserted <br/> tags are not escaped themselves.
        document.append(TextUtils.htmlEncode(text).replace("\n", "<br/>"))
    }

    fun addWordImage(document: StringBuilder, path: String) {
        val file = File(path)
        if (file.isFile) {
            // Always declared as image/jpeg, whatever the file holds; a path that is not a file
            // adds nothing.
            document.append("<br/><img src=\"data:image/jpeg;base64,")
                .append(Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)).append("\"/><br/>")
        }
    }

    fun saveWordDocument(context: Context, document: StringBuilder): String {
        // Dropping a trailing x turns a .docx path into .doc; a path that does not end in x is
        // used as is.
        val path = DocumentFileUtils.createUniqueDocPath(context, "").removeSuffix("x")
        File(path).writeText("<html><head><meta charset=\"utf-8\"/></head><body>$document</body></html>")
        return path
    }
}
