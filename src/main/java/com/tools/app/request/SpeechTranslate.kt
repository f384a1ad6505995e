/*
 * Sends a recorded audio file as Base64 form fields to the speech-translation endpoint. The
 * recognized text, the translated text and an optional synthesized-speech file path go to the
 * listener on the main thread. An unsuccessful status, an empty body or any thrown failure goes to
 * speechTranslateOnError instead.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.bumpCounter
import com.tools.app.common.gson
import com.tools.app.net.toFormBody
import com.tools.app.utils.FileUtils2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun speechTranslate(
    voiceFilePath: String,
    listener: AudioListener,
    fromLang: String,
    toLang: String,
) {
    try {
        val params = mapOf(
            "from" to fromLang,
            "to" to toLang,
            "voice" to Base64.encodeToString(File(voiceFilePath).readBytes(), Base64.NO_WRAP),
            "format" to "wav"
        )
        // execute() blocks the calling thread until the response arrives; only the final callback
        // is switched to Main.
        val response = BaiduTranslator.client.newCall(
            Request.Builder()
                .url("${BaiduTranslator.baseUrl}/rpc/2.0/mt/v2/speech-translation")
                .post(params.toFormBody())
                .build()
        ).execute()
        // Runs for every call that returns a response, successful or not, but not when execute()
        // throws.
        bumpCounter()
        val responseString = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            // A non-success status is turned into an empty string, so it takes the same error
            // branch as an empty body.
            response.close()
            ""
        }
        if (responseString.isNotEmpty()) {
            val result = gson().fromJson(responseString, JsonObject::class.java)
                .getAsJsonObject("result")
            // A missing result object or a missing source, target or target_tts field throws here
            // and ends in the outer catch.
            val sourceText = result["source"].asString
            val targetText = result["target"].asString
            val targetTTS = result["target_tts"].asString
            var ttsFilePath: String? = null
            if (targetTTS.isNotEmpty()) {
                val targetFilePath = AudioHelper.newWavTtsPath(sourceText)
                // The synthesized speech is optional; a failed write leaves no path
                try {
                    File(targetFilePath).writeBytes(
                        Base64.decode(
                            targetTTS,
                            Base64.NO_WRAP
                        )
                    )
                    ttsFilePath = targetFilePath
                } catch (e: Exception) {
                }
            }
            // The input recording is deleted only on this success path; the error branches pass
            // its path on to speechTranslateOnError.
            FileUtils2.delete(voiceFilePath)
            withContext(Dispatchers.Main) {
                speechTranslateResult(listener, sourceText, targetText, ttsFilePath)
            }
        } else {
            speechTranslateOnError(voiceFilePath, listener)
        }
    } catch (e: Throwable) {
        speechTranslateOnError(voiceFilePath, listener)
    }
}
