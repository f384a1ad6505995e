/*
 * Translates text with automatic source-language detection and reports the source and translated
 * segments in pairs. The result.trans_result array in the JSON reply is mapped, in order, to
 * TextTranslateResult values. These go to translateResult on the main thread with "auto" as the
 * source language.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

private suspend fun translate(
    listener: ResultsListener,
    to: String,
    q: String
) {
    try {
        // The source is always sent as "auto", so callers choose only the target language.
        val bodyMap = mapOf(
            "from" to "auto",
            "to" to to,
            "q" to q
        )
        val client = BaiduTranslator.client
        val response = client.newCall(
            Request.Builder()
                .url("${BaiduTranslator.baseUrl}/rpc/2.0/mt/texttrans/v1")
                .post(bodyMap.toJsonBody()).build()
        ).execute()
        val responseText = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }
        if (responseText.isNotEmpty()) {
            val transResultArray = gson().fromJson(responseText, JsonObject::class.java)
                .getAsJsonObject("result")
                .getAsJsonArray("trans_result")
            // Each element needs string src and dst fields; if one is missing, the accessor throws
            // and the catch below reports onError. An empty array gives an empty list, not an
            // error.
            val transResultList = transResultArray.map {
                TextTranslateResult(
                    it.asJsonObject.get("src").asString,
                    it.asJsonObject.get("dst").asString
                )
            }
            withContext(Dispatchers.Main) { translateResult(listener, "auto", to, transResultList) }
        } else {
            onError(listener)
        }
    } catch (e: Throwable) {
        onError(listener)
    }
}
