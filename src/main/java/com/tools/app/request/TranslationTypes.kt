/*
 * Shared request types: a progress base that records language, progress and outcome as its
 * callbacks arrive, Gson-mapped picture and document results, and a language order by locale
 * collation.
 */
package com.tools.app.request

import com.google.gson.annotations.SerializedName
import com.tools.app.db.LanguageEntity
import java.io.Serializable
import java.text.Collator
import java.util.Locale

/** One tracked download: language, url, progress and outcome. */
abstract class TranslationProgress {
    var lang: String? = null
    var url: String? = null
    /**
     * Written only through onProgress, because the setter is private.
     */
    var progress = 0f
        private set
    /**
     * Null until onResult runs, so isSuccessful can tell an unfinished download from a failed one.
     */
    private var success: Boolean? = null

    /**
     * start only calls onStart, so subclasses hook the beginning there.
     */
    fun start() = onStart()
    open fun onStart() {}
    /**
     * Subclasses that override these must call super, or lang, progress and the outcome stop being
     * recorded.
     */
    open fun onPrepare(lang: String) { this.lang = lang }
    open fun onProgress(progress: Float) { this.progress = progress }
    open fun onResult(success: Boolean) { this.success = success }
    open fun onComplete() {}
    open fun onFinish() {}
    fun isSuccessful(): Boolean? = success
    /** The language code once the package is installed, else null. */
    fun getResult(): Any? = if (success == true) lang else null
}

/** Offline package listener; onFinish runs on the main thread once the package is in place. */
abstract class LangDownloadListener : RecognitionSession()

/** A photo translation; Gson names follow the picture API's data object. */
class TranslationResult : Serializable {
    @SerializedName("from") var sourceLanguage: String = ""
    @SerializedName("to") var targetLanguage: String = ""
    @SerializedName("sumSrc") var originalText: String = ""
    @SerializedName("sumDst") var translatedText: String = ""
    var imagePath: String = ""
    var sourcePath: String = ""
}

/** One translated document file, as the document API lists it. */
class DocFileResult : Serializable {
    /**
     * Gson accepts title or filename for this field; when both appear, the one read last wins.
     */
    @SerializedName(value = "title", alternate = ["filename"]) var title: String = ""
    @SerializedName("url") var dstUrl: String = ""
    var format: String = ""
    var srcLang: String? = null
    var dstLang: String? = null
    var srcPath: String? = null
    var size: Long = 0
}

/** Orders languages by their Chinese name, as the language lists show them. */
class LanguageComparator : Comparator<LanguageEntity> {
    /**
     * A China-locale collator gives a locale-aware order for Chinese names instead of plain
     * code-point order.
     */
    private val collator = Collator.getInstance(Locale.CHINA)
    override fun compare(a: LanguageEntity, b: LanguageEntity) = collator.compare(a.name, b.name)
}
