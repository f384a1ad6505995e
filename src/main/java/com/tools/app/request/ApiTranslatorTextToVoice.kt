/*
 * Asks the speech endpoint to synthesize text in the given language with a fixed female voice. It
 * decodes the returned base64 audio, writes it to a new wav path and passes that path to the
 * listener. Nothing is caught here, so errors reach the caller. If no audio comes back, the
 * listener is not called.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import java.io.File

suspend fun CoroutineScope.textToVoice(
	content: String,
	lang: String,
	listener: SynthesizeListener
) {
	val params = mapOf(
		"text" to content,
		"lang" to lang,
		"gender" to "FEMALE"
	)
	val response = ApiTranslator.okHttpClient.newCall(
		Request.Builder()
			.url("${ApiTranslator.baseUrl}/v1/speech/tts")
			.post(params.toJsonBody())
			.build()
	).execute()
	val responseText = if (response.isSuccessful) response.body?.string() ?: "" else ""
	val jsonObject = gson().fromJson(
		responseText,
		JsonObject::class.java
	)
	ApiTranslator.checkCode(jsonObject)
	val base64Audio = jsonObject
		.getAsJsonObject("data")
		.get("base64_audio")?.asString
	// Without audio the function returns quietly, so the listener gets no callback.
	if (base64Audio == null) {
		return
	}
	val bytes = Base64.decode(base64Audio, Base64.NO_WRAP)
	val outputFile = AudioHelper.newWavTtsPath(content)
	val file = File(outputFile)
	// If the file already exists, writeBytes still overwrites its contents.
	file.createNewFile()
	file.writeBytes(bytes)
	// This callback runs on the caller's thread, not on Main.
	listener.onSynthesizeFinish(outputFile)
}
