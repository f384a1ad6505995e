package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.gson
import com.tools.app.net.toRequestBody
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
	val response = okHttpClient.newCall(
		Request.Builder()
			.url("$baseUrl/v1/speech/tts")
			.post(params.toRequestBody())
			.build()
	).execute()
	// Nothing here catches errors, so network and parse failures reach the caller.
	val responseText = if (response.isSuccessful) response.body?.string() ?: "" else ""
	val jsonObject = gson().fromJson(
		responseText,
		JsonObject::class.java
	)
	checkCodeOf(jsonObject)
	val base64Audio = jsonObject
		.getAsJsonObject("data")
		.get("base64_audio")?.asString
	// Without audio the listener is never called.
	if (base64Audio == null) {
		return
	}
	val bytes = Base64.decode(base64Audio, Base64.NO_WRAP)
	val outputFile = AudioHelper.instance.newWavTtsPath(content)
	val file = File(outputFile)
	// An existing file is kept and then overwritten by writeBytes.
	file.createNewFile()
	file.writeBytes(bytes)
	listener.onSynthesizeFinish(outputFile)
}
