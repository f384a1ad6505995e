/*
 * Writes spoken text to WAV files with one shared TTS engine and delivers each result to its
 * caller on the main thread. init creates the engine once, and readiness arrives later through
 * onInit. Each speak call files its callback under a key that the progress listener hands back on
 * completion.
 */
package com.tools.app.audio

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.tools.app.App
import java.io.File
import java.util.Locale

/**
 * Local speech output through the system TTS engine; a spoken text is written to a WAV file
 * whose path goes to the callback ("" on failure).
 */
object AudioManager : TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null

    private var ready = false

    /**
     * Guarded by its own lock because progress events may arrive off the main thread.
     */
    private val callbacks = mutableMapOf<String, (String) -> Unit>()

    private val main = Handler(Looper.getMainLooper())

    private val progress = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String) {}

        override fun onDone(utteranceId: String) = finish(utteranceId, utteranceId)

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String) = finish(utteranceId, "")
    }

    fun init() {
        if (tts == null) tts = TextToSpeech(App.instance, this).apply { setOnUtteranceProgressListener(progress) }
    }

    override fun onInit(status: Int) {
        ready = status == TextToSpeech.SUCCESS
    }

    private fun finish(utteranceId: String, path: String) {
        // remove makes each callback fire at most once, whichever comes first of done, error or a
        // failed start.
        val cb = synchronized(callbacks) { callbacks.remove(utteranceId) } ?: return
        main.post { cb(path) }
    }

    fun release() {
        tts?.shutdown()
        tts = null
        ready = false
    }

    fun isSupported(lang: String): Boolean =
        ready && (tts?.isLanguageAvailable(Locale.forLanguageTag(lang)) ?: TextToSpeech.LANG_NOT_SUPPORTED) >= TextToSpeech.LANG_AVAILABLE

    /** The utterance id is the output path. */
    fun speak(content: String, lang: String, callback: (String) -> Unit) {
        // With no engine the callback gets the failure value at once, on the caller's thread
        // rather than through main.
        val engine = tts ?: return callback("")
        val path = AudioHelper.newWavTtsPath(content)
        synchronized(callbacks) { callbacks[path] = callback }
        // The engine is shared, so each request sets its language right before synthesis.
        engine.language = Locale.forLanguageTag(lang)
        if (engine.synthesizeToFile(content, null, File(path), path) != TextToSpeech.SUCCESS) finish(path, "")
    }
}
