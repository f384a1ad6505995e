/*
 * Uses Baidu's SpeechSynthesizer in online mode to turn text into a WAV file and hands back the
 * path through a SynthesizeListener. speak starts the engine on first use, stores the listener and
 * the target path, and begins synthesis. The engine's callbacks then open a PCM file, add each
 * chunk of audio data, and at the end close the streams, write the WAV, delete the PCM and tell
 * the listener. All state is held in object fields shared by every call, so a second speak before
 * the first finishes replaces the listener and wavPath. Each failure path reports null and clears
 * the listener.
 */
package com.tools.app.audio

import android.util.Log
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.client.TtsMode
import com.tools.app.App
import com.tools.app.common.AppIdHelper
import com.tools.app.common.CryptoUtil
import com.tools.app.common.firstLabel
import com.tools.app.common.secondLabel
import com.tools.app.common.thirdLabel
import com.tools.app.request.SynthesizeListener
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object BaiduTTSManager : SpeechSynthesizerListener {

    private var synthesizer: SpeechSynthesizer? = null

    private var listener: SynthesizeListener? = null

    private var pcmPath: String? = null

    private var wavPath: String? = null

    private var fileStream: FileOutputStream? = null

    private var bufferedStream: BufferedOutputStream? = null

    private fun initSynthesizer() {
        synthesizer = SpeechSynthesizer.getInstance()
        synthesizer?.run {
            setContext(App.instance)
            setSpeechSynthesizerListener(this@BaiduTTSManager)
            setAppId(AppIdHelper.getAppId(firstLabel, 4))
            // The API credentials are stored encrypted; the first 16 characters of firstLabel are the key
            setApiKey(CryptoUtil.decrypt(secondLabel, firstLabel.take(16)), CryptoUtil.decrypt(thirdLabel, firstLabel.take(16)))
            // The result of initTts is only logged. synthesizer stays set even after a failed
            // init, so speak will not run initSynthesizer again.
            val ret = initTts(TtsMode.ONLINE)
            Log.e("tts", "tts init $ret")
        }

    }

    fun speak(content: String, path: String?, listener: SynthesizeListener) {
        if (synthesizer == null) {
            initSynthesizer()
        }
        BaiduTTSManager.listener = listener
        synthesizer?.run {
            // Parameters are set on every call. PCM encoding is what lets the data chunks be
            // written straight into the file that pcmToWav wraps.
            setParam(SpeechSynthesizer.PARAM_SPEAKER, "0")
            setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM)
            setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM)
        }
        // With no path given, the name comes from the content's hash plus the time.
        wavPath = path ?: AudioHelper.newWavTtsPath(content)
        synthesizer?.synthesize(content)
    }

    override fun onSynthesizeStart(utteranceId: String) {
        try {
            // The engine is set to raw PCM output, which is written next to wavPath with a .pcm
            // extension and turned into the WAV when synthesis finishes. Any earlier file there is
            // replaced.
            pcmPath = AudioHelper.replaceExtension(wavPath!!, ".pcm")
            File(pcmPath!!).run {
                if (exists()) {
                    delete()
                }
                createNewFile()
                fileStream = FileOutputStream(this)
                bufferedStream = BufferedOutputStream(fileStream!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onSynthesizeFinish(null)
            listener = null
        }
    }

    override fun onSynthesizeDataArrived(utteranceId: String, data: ByteArray, progress: Int, engineType: Int) {
        try {
            // If the start step failed, bufferedStream is null and the chunks are silently
            // dropped.
            bufferedStream?.write(data)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onSynthesizeFinish(null)
            listener = null
        }
    }

    /**
     * These playback callbacks have empty bodies. This object only calls synthesize, which
     * produces data rather than playing it.
     */
    override fun onSpeechProgressChanged(utteranceId: String?, progress: Int) {
    }

    override fun onSpeechStart(utteranceId: String?) {
    }

    override fun onSpeechFinish(utteranceId: String?) {
    }

    override fun onSynthesizeFinish(utteranceId: String) {
        try {
            // Closing the buffered stream also closes fileStream beneath it. Both are set to null
            // so the next utterance opens new ones.
            bufferedStream?.flush()
            bufferedStream?.close()
            bufferedStream = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            fileStream?.flush()
            fileStream?.close()
            fileStream = null
            // The engine wrote raw 16 kHz PCM; wavPath gets it as a WAV file.
            AudioHelper.pcmToWav(pcmPath!!, wavPath!!)
            File(pcmPath!!).delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The listener is called on the main thread and gets wavPath even if the conversion above
        // threw. wavPath and listener are read when the coroutine runs.
        MainScope().launch {
            listener?.onSynthesizeFinish(wavPath ?: "")
            listener = null
        }
    }

    override fun onError(utteranceId: String?, error: SpeechError?) {
        Log.e("tts", error.toString())
        // On error the listener is called directly, not through MainScope, and gets null.
        listener?.onSynthesizeFinish(null)
        listener = null
    }

}
