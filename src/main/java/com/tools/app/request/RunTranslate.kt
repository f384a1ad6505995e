/*
 * Sends text to a Baidu machine-translation endpoint as a form POST and turns the JSON reply into
 * source/translation pairs. The pairs are then delivered through translateResult on the main
 * dispatcher. An empty reply or any thrown error goes to translateOnError.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.bumpCounter
import com.tools.app.common.gson
import com.tools.app.net.toFormBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun runTranslate(
    listener: ResultsListener,
    toLang: String,
    input: String
) {
    try {
        val client = BaiduTranslator.client
        val form = mapOf(
            "from" to "auto",
            "to" to toLang,
            "q" to input
        )
        val url = "${BaiduTranslator.baseUrl}/rpc/2.0/mt/texttrans/v1"
        val req = Request.Builder().url(url).post(form.toFormBody()).build()
        // The call blocks and runs on the caller's dispatcher.
        val resp = client.newCall(req).execute()
        // Counts every response received, whether successful or not.
        bumpCounter()
        // A non-success status or a null body becomes an empty string, which routes to the error
        // branch.
        val respJson = if (resp.isSuccessful) resp.body?.string() ?: "" else ""
        if (respJson.isNotEmpty()) {
            val obj = gson().fromJson(respJson, JsonObject::class.java)
            val result = obj.getAsJsonObject("result")
            // Falls back to "zh" and "en" when the reply omits the language fields.
            val srcLang = result.get("from")?.asString ?: "zh"
            val dstLang = result.get("to")?.asString ?: "en"
            val transArr = result.getAsJsonArray("trans_result")
            // A missing trans_result array still reports success, with an empty list.
            val results = transArr?.map {
                TextTranslateResult(
                    it.asJsonObject.get("src").asString,
                    it.asJsonObject.get("dst").asString
                )
            } ?: emptyList()
            withContext(Dispatchers.Main) {
                translateResult(listener, srcLang, dstLang, results)
            }
        } else {
            translateOnError(listener)
        }
    } catch (e: Throwable) {
        translateOnError(listener)
    }
}
