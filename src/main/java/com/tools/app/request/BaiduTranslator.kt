/*
 * Cloud translator. Each request launches a coroutine on the IO dispatcher in the base class
 * scope, keeps it in jobs until it ends, and runs a package-level function that reports to the
 * given listener. Speech synthesis bypasses the jobs and goes straight to the TTS manager.
 */
package com.tools.app.request

import android.net.Uri
import com.tools.app.AppContext
import com.tools.app.audio.AudioHelper
import com.tools.app.audio.BaiduTTSManager
import com.tools.app.common.DocumentFileUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** Baidu AI cloud back end; its calls stand in the top-level files of this package. */
object BaiduTranslator : TranslatorBase() {
    /** Server base address; runs may point it elsewhere. */
    @JvmStatic var baseUrl = "https://aip.baidubce.com"
    /**
     * Built once, on first use, by OkHttpClientFactory.
     */
    val client: OkHttpClient by lazy(OkHttpClientFactory)

    /** No scope receiver here, so the calls below reach this package's Baidu functions. */
    private fun launchJob(block: suspend () -> Unit) {
        val job = scope.launch(Dispatchers.IO) { block() }
        jobs.add(job)
        // If the job has already finished, the handler runs at once, so a finished job never stays
        // in jobs.
        job.invokeOnCompletion { jobs.remove(job) }
    }

    override fun translateText(input: String, fromLang: String, toLang: String, callback: ResultsListener) =
        launchJob { runTranslate(callback, toLang, input) }

    override fun transcribe(audioPath: String, srcLanguage: String, dstLanguage: String, callback: AudioListener) =
        launchJob { speechTranslate(audioPath, callback, srcLanguage, dstLanguage) }

    override fun synthesize(text: String, targetLang: String?, session: String?, callback: SynthesizeListener) =
        BaiduTTSManager.speak(text, AudioHelper.newWavTtsPath(text), callback)

    override fun translate(src: String, srcLanguage: String, dstLanguage: String, callback: DataListener) =
        launchJob { picTranslate(callback, src, srcLanguage, dstLanguage) }

    override fun startTranslation(uri: Uri, session: String?, srcLanguage: String, dstLanguage: String, callback: TextResultListener) =
        launchJob {
            // The session, or document when it is null, is passed along with the uri; a null path
            // ends the request through onError.
            val path = DocumentFileUtils.getFileFromContentUri(uri, session ?: "document", AppContext.get())
            // The listener's text is set to the local path before the document call starts.
            if (path == null) onError(callback) else docTranslate(callback.apply { text = path }, path, srcLanguage, dstLanguage)
        }

    /** Offline packages exist only for the own API; the session fails at once. */
    override fun startSession(lang: String, callback: RecognitionSession) {
        // Reports failure, then completion, at once; no download is attempted.
        callback.onResult(false)
        callback.onComplete()
    }

    override fun load() = launchJob { supportLanguages() }

    /**
     * Offline availability is always false for this back end.
     */
    override suspend fun checkAvailable(languageTag: String) = false

    /** Polls the document task [id] until it ends. */
    fun waitingForDocResult(id: String, listener: TextResultListener) = launchJob { coroutineScope { waitingForDocResult(listener, id) } }
}
