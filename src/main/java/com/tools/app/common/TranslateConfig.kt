/*
 * Holds app-wide translation settings in a companion object: mutable language lists with a by-name
 * index, tables that map MIME types and file extensions to icons, and sample translations. Any
 * first access to the companion builds all of these, including defaultTranslates, which reads
 * strings through App.instance and AppContext, so both must already be usable. init puts the
 * "auto" language item into the index, loads the default translator, and writes default language
 * choices only on first run.
 */
package com.tools.app.common

import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.db.LanguageItem
import com.tools.app.db.Translate
import com.tools.app.request.defaultTranslator

class TranslateConfig {
    companion object {
        val allItems = mutableListOf<LanguageItem>()
        val itemsByName = mutableMapOf<String, LanguageItem>()
        val starredItems = mutableListOf<LanguageItem>()
        val recentItems = mutableListOf<LanguageItem>()
        val pinnedItems = mutableListOf<LanguageItem>()
        val archivedItems = mutableListOf<LanguageItem>()

        val mimeToExtension = mapOf(
            "application/msword" to "doc",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
            "application/vnd.ms-excel" to "xls",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
            "application/vnd.ms-powerpoint" to "ppt",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx",
            "application/pdf" to "pdf",
            "text/plain" to "txt",
            "text/html" to "html",
            "text/htm" to "htm",
            "text/xml" to "xml")

        val fileExtensions = arrayOf("doc", "docx", "pdf", "xls", "xlsx", "html", "htm", "ppt", "pptx", "txt", "xml")

        /**
         * Parallel to fileExtensions by index, so both arrays must keep the same order and length;
         * for example "pdf" is index 2 and gets ic_doc_f.
         */
        val fileIcons = arrayOf(
            R.drawable.ic_doc_w,
            R.drawable.ic_doc_w,
            R.drawable.ic_doc_f,
            R.drawable.ic_doc_x,
            R.drawable.ic_doc_x,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_p,
            R.drawable.ic_doc_p,
            R.drawable.ic_doc_h,
            R.drawable.ic_doc_h
        )

        val textExtensions = arrayOf("html", "htm", "txt", "xml")

        private val officeExtensions = arrayOf("doc", "docx", "xls", "xlsx", "ppt", "pptx")

        val defaultTranslates = mutableListOf(
            Translate().apply {
                source = "欢迎来到" + App.instance.getString(com.mobile.auth.R.string.app_name)
                target = "Welcome to the " + AppContext.get().getString(R.string.app_name_en)
            },
            Translate().apply {
                source = "你可以点击\"拍照翻译\"，快速翻译你想翻译的内容"
                target = "You can click \"Photo Translation\" to quickly translate the content you want to translate."
            }
        )

        /**
         * The lookup is case-sensitive and indexOf gives -1 for an unknown type, which falls
         * through to ic_doc_f. For example "xlsx" is index 4 and gives ic_doc_x, while "PDF" or
         * "csv" gives ic_doc_f.
         */
        fun getIconForType(type: String): Int {
            val index = fileExtensions.indexOf(type)
            return if (index in 0..<fileIcons.size) {
                fileIcons[index]
            } else {
                R.drawable.ic_doc_f
            }
        }


        /**
         * The "auto" entry is always written into itemsByName, and an existing entry is
         * overwritten, so calling init again is harmless for the index.
         */
        fun init() {
            itemsByName["auto"] = LanguageItem.createAuto()
            defaultTranslator.load()
            // Only a first run writes from and to languages for slots 0 to 3, so choices the user
            // saved later are not reset on later starts.
            if (AppPreferences.isFirstRun()) {
                AppPreferences.setAutoDetect(false)
                AppPreferences.saveFromLang(0, "auto")
                AppPreferences.saveToLang(0, "en")
                AppPreferences.saveFromLang(1, "auto")
                AppPreferences.saveToLang(1, "zh")
                AppPreferences.saveFromLang(3, "zh")
                AppPreferences.saveToLang(3, "en")
                AppPreferences.saveFromLang(2, "auto")
                AppPreferences.saveToLang(2, "zh")
                AppPreferences.setDefaultLanguage("en",true)
            }
        }
    }
}
