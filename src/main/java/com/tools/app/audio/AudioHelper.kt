package com.tools.app.audio

import com.tools.app.request.SynthesizeListener
import com.tools.app.request.getDefaultTranslator

object AudioHelper {

    private val resourceDir by lazy { resourceDirInit() }

    private val recordDir by lazy { recordDirInit() }

    private val ttsDir by lazy { ttsDirInit() }

    private val voiceDir by lazy { voiceDirInit() }

    private val docDir by lazy { docDirInit() }



    /**
     * The extension must include its dot: ("a/b.wav", ".pcm") gives "a/b.pcm". A path with no dot
     * keeps its full text and gets the extension appended.
     */
    fun replaceExtension(srcPath: String, extension: String): String {
        return srcPath.substringBeforeLast(".") + extension
    }

    fun speak(content: String, lang: String, ttsCallback: (String) -> Unit) {
        if (AudioManager.isSupported(lang)) {
            AudioManager.speak(content) { ttsCallback(it) }
        } else {
            getDefaultTranslator().synthesize(content, lang, null, SynthesizeCallback(ttsCallback))
        }
    }

    fun getDocDir(): String {
        return docDir
    }

    fun getDocFile(name: String): String {
        return "$docDir/$name"
    }

    /**
     * The same source and extension always give the same path, so a repeated call points at the
     * same file.
     */
    fun docHashPath(source: String, ext: String): String {
        return "$docDir/${source.hashCode()}.$ext"
    }

    fun getFileName(path: String): String {
        return path.substringAfterLast("/")
    }

    fun getRecordDir(): String {
        return recordDir
    }

    fun getTtsDir(): String {
        return ttsDir
    }

    /**
     * Names are millisecond timestamps, so two calls in the same millisecond return the same path.
     */
    fun newPcmRecordPath(): String {
        return "$recordDir/${System.currentTimeMillis()}.pcm"
    }

    fun newWavTtsPath(source: String): String {
        // The timestamp suffix gives each synthesis of the same text its own file.
        return "$ttsDir/${source.hashCode()}-${System.currentTimeMillis()}.wav"
    }

    fun newWavRecordPath(): String {
        return "$recordDir/${System.currentTimeMillis()}.wav"
    }

    private class SynthesizeCallback(private val callback: (String) -> Unit): SynthesizeListener {
        override fun onSynthesizeFinish(path: String?) {
            // The callback never gets null; a failed synthesis arrives as "".
            callback(path ?: "")
        }
    }

}
