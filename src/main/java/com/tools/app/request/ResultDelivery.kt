/*
 * Helpers that end requests: failure delivered on the main thread, wrapping of a speech result,
 * the success path of an offline package, and an exception handler for a failed package.
 */
package com.tools.app.request

import com.tools.app.common.AppPreferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Failure of any request: the listener's onComplete, on the main thread. */
suspend fun onError(listener: BaseListener) = withContext(Dispatchers.Main) { listener.onComplete() }

fun speechTranslateResult(listener: AudioListener, source: String, target: String, ttsPath: String?) =
    listener.onAudio(SpeechTranslateResult(source, target, ttsPath))

/** The package of the listener's language is installed: record it, then finish and release. */
fun notifyLangPackageMoved(listener: RecognitionSession) {
    // The download status is recorded only when the listener carries a language.
    listener.lang?.let { AppPreferences.updateLanguageDownloadStatus(it, true) }
    listener.onResult(true)
    listener.onFinish()
    // release comes last, after the listener has been given the result and finish.
    listener.release()
}

/** A failed package download ends the session unsuccessfully. */
fun OfflineLangHandler(callback: RecognitionSession) = CoroutineExceptionHandler { _, e ->
    e.printStackTrace()
    // After printing the trace it sends failure, then completion, the same pair that startSession
    // sends when offline is unsupported.
    callback.onResult(false)
    callback.onComplete()
}
