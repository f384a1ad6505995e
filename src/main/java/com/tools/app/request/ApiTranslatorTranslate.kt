/*
 * Posts text to the ApiTranslator machine-translation endpoint, parses the JSON reply and passes
 * one result to the listener on the main thread. A non-success status, an empty body or any
 * Throwable from the call or from parsing ends in listener.onComplete on the main thread instead.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.bumpCounter
import com.tools.app.net.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import com.tools.app.common.gson

suspend fun translateText(toLang: String, input: String, listener: ResultsListener) {
    // Shared failure path, so the listener always hears back on the main thread.
    val onError: suspend () -> Unit = {
        withContext(Dispatchers.Main) {
            listener.onComplete()
        }
    }
    try {
        val map = mapOf("to_lang" to toLang, "text" to input)
        val request = Request.Builder().url("${ApiTranslator.baseUrl}/v1/mt/text").post(map.toJsonBody()).build()
        // execute() blocks the current coroutine thread until the reply arrives.
        val response = ApiTranslator.okHttpClient.newCall(request).execute()
        // Counted after every completed call, including failed statuses, but skipped when execute
        // throws.
        bumpCounter()
        // A non-success status becomes an empty string, so it takes the same onError branch as an
        // empty body.
        val json = if (response.isSuccessful) response.body?.string() ?: "" else ""
        if (json.isNotEmpty()) {
            val result = gson().fromJson(json, JsonObject::class.java)
            ApiTranslator.checkCode(result)
            val result2 = result.getAsJsonObject("data")
            // Missing fields fall back to defaults; the original input stands in for the source text
            val fromLang = result2.get("from_lang")?.asString ?: "zh"
            // Shadows the toLang parameter, so the reported language comes from the server.
            val toLang = result2.get("to_lang")?.asString ?: "en"
            val fromText = result2.get("from_text")?.asString ?: input
            val toText = result2.get("to_text")?.asString ?: ""
            val list = listOf(TextTranslateResult(fromText, toText))
            withContext(Dispatchers.Main) {
                translateResult(listener, fromLang, toLang, list)
            }
        } else {
            onError()
        }
    } catch (e: Throwable) {
        onError()
    }
}
