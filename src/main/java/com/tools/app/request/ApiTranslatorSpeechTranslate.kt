/*
 * Uploads a recorded voice file as base64 JSON to the audio translation endpoint and reads back
 * the source text, the translated text and an optional audio url. When a url is present, that
 * audio is downloaded to a new wav path. The recording is then deleted and the results are handed
 * to the listener on the main thread. A failed status, an empty body or any thrown error goes to
 * speechTranslateOnError instead.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.bumpCounter
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import com.tools.app.utils.FileUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File

/**
 * The request uses execute(), which blocks the current thread; only the listener callbacks are
 * moved to Main.
 */
suspend fun CoroutineScope.speechTranslate(
	voiceFilePath: String,
	listener: AudioListener,
	fromLang: String,
	toLang: String
) {
	try {
		val params = mapOf(
			"from_lang" to fromLang,
			"to_lang" to toLang,
			"base64_audio" to Base64.encodeToString(File(voiceFilePath).readBytes(), Base64.NO_WRAP),
			"format" to "wav",
			"sample_rate_hertz" to 16000
		)
		val response = ApiTranslator.okHttpClient.newCall(
			Request.Builder()
				.url("${ApiTranslator.baseUrl}/v1/mt/audio")
				.post(params.toJsonBody())
				.build()
		).execute()
		// This runs for every call that returns a response, whether or not it succeeded.
		bumpCounter()
		// A non-2xx status and a missing body both become "", so they share the error path below.
		val responseText = if (response.isSuccessful) response.body?.string() ?: "" else ""
		if (responseText.isEmpty()) {
			speechTranslateOnError(voiceFilePath, listener)
			return
		}
		val jsonObject = gson().fromJson(
			responseText,
			JsonObject::class.java
		)
		ApiTranslator.checkCode(jsonObject)
		val data = jsonObject.getAsJsonObject("data")
		val fromText = data.get("from_text")?.asString ?: ""
		val toText = data.get("to_text")?.asString ?: ""
		val downloadFrom = data.get("url")?.asString ?: ""
		// The synthesized audio is only downloaded when the server returns a url
		val ttsPath = if (downloadFrom.isNotEmpty())
			ApiTranslator.simpleDownload(downloadFrom, AudioHelper.newWavTtsPath(fromText)) else null
		FileUtils2.delete(voiceFilePath)
		withContext(Dispatchers.Main) {
			speechTranslateResult(listener, fromText, toText, ttsPath)
		}
	} catch (t: Throwable) {
		// Parse, download and other failures end here, so the recording is deleted on every path.
		speechTranslateOnError(voiceFilePath, listener)
	}
}
