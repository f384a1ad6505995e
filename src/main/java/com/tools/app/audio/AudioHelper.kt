/*
 * Builds storage paths for recordings, speech output and documents under the app's files
 * directory, writes raw PCM as WAV, and sends speech requests to one of two engines. Each
 * directory is created the first time its lazy property is read, so any path helper that reads one
 * also makes sure that folder exists. File names come from the current time in milliseconds, the
 * hashCode of the source text, or both. speak returns its result only through the callback, as a
 * file path.
 */
package com.tools.app.audio

import com.tools.app.App
import com.tools.app.request.SynthesizeListener
import com.tools.app.request.defaultTranslator
import java.io.File
import java.io.RandomAccessFile

object AudioHelper {

    private val resourceDir by lazy { resourceDirInit() }

    /**
     * The getter gets a new JVM name because its default name would be getRecordDir(), which would
     * clash with the public function of that name. ttsDir and docDir are renamed for the same
     * reason.
     */
    @get:JvmName("recordDirValue") private val recordDir by lazy { recordDirInit() }

    @get:JvmName("ttsDirValue") private val ttsDir by lazy { ttsDirInit() }

    private val voiceDir by lazy { voiceDirInit() }

    @get:JvmName("docDirValue") private val docDir by lazy { docDirInit() }

    /**
     * The result of mkdirs is ignored, so the path is returned whether the folder was just made,
     * already existed, or could not be created.
     */
    private fun dirOf(name: String): String = File(App.instance.filesDir, name).apply { mkdirs() }.path

    private fun resourceDirInit() = dirOf("resource")

    private fun recordDirInit() = dirOf("record")

    private fun ttsDirInit() = dirOf("tts")

    private fun voiceDirInit() = dirOf("voice")

    private fun docDirInit() = dirOf("doc")

    /** The lower-case extension without its dot: "a/b.PDF" gives "pdf". */
    fun getFormat(path: String): String = path.substringAfterLast("/").substringAfterLast(".", "").lowercase()

    /**
     * Writes the 16-bit mono PCM of [pcmPath] to [wavPath] behind a 44-byte WAV header.
     */
    fun pcmToWav(pcmPath: String, wavPath: String, sampleRate: Int = 16000) {
        // The whole PCM file is read into memory before anything is written.
        val pcm = File(pcmPath).readBytes()
        RandomAccessFile(wavPath, "rw").use { out ->
            out.setLength(0)
            fun str(s: String) = out.writeBytes(s)
            // RIFF fields are little-endian, so the lowest byte is written first.
            fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            // The RIFF size counts everything after its own 8 bytes: a 44-byte header minus 8,
            // plus the data. For example, one second of 16 kHz mono 16-bit audio is 32000 bytes,
            // which gives 32036.
            str("RIFF"); int(36 + pcm.size); str("WAVE")
            // The fmt chunk is 16 bytes long: format 1 (PCM), 1 channel, the sample rate, a byte
            // rate of rate × 2, a block align of 2 and 16 bits per sample.
            str("fmt "); int(16); short(1); short(1); int(sampleRate); int(sampleRate * 2); short(2); short(16)
            str("data"); int(pcm.size)
            out.write(pcm)
        }
    }


    /**
     * The extension must include its dot: "t/1.wav" with ".pcm" gives "t/1.pcm". The cut is made
     * at the last dot in the whole path, and a path with no dot just has the extension appended.
     */
    fun replaceExtension(srcPath: String, extension: String): String {
        return srcPath.substringBeforeLast(".") + extension
    }

    /**
     * A language that AudioManager supports is spoken locally. Any other language goes to
     * defaultTranslator with no target path.
     */
    fun speak(content: String, lang: String, ttsCallback: (String) -> Unit) {
        if (AudioManager.isSupported(lang)) {
            AudioManager.speak(content, lang) { ttsCallback(it) }
        } else {
            defaultTranslator.synthesize(content, lang, null, SynthesizeCallback(ttsCallback))
        }
    }

    fun getDocDir(): String {
        return docDir
    }

    fun getDocFile(name: String): String {
        return "$docDir/$name"
    }

    /**
     * The same source and extension always map to the same file, so repeated calls name one
     * document.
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

    fun newPcmRecordPath(): String {
        return "$recordDir/${System.currentTimeMillis()}.pcm"
    }

    fun newWavTtsPath(source: String): String {
        return "$ttsDir/${source.hashCode()}-${System.currentTimeMillis()}.wav"
    }

    fun newWavRecordPath(): String {
        return "$recordDir/${System.currentTimeMillis()}.wav"
    }

    /**
     * A null path is passed on as "", so the callback always receives a non-null String.
     */
    private class SynthesizeCallback(private val callback: (String) -> Unit): SynthesizeListener {
        override fun onSynthesizeFinish(path: String?) {
            callback(path ?: "")
        }
    }

}
