/*
 * Uploads a local document for translation and passes the returned task id on for polling. The
 * file is Base64-encoded and posted as JSON together with its format and filename. The id in
 * result.id goes to BaiduTranslator.waitingForDocResult, and any failure along the way ends in
 * onError.
 */
package com.tools.app.request

import android.util.Base64
import com.google.gson.JsonObject
import com.tools.app.audio.AudioHelper
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import java.io.File
import java.io.FileInputStream
import okhttp3.Request

internal suspend fun docTranslate(listener: TextResultListener, path: String, from: String, to: String) {
    try {
        val file = FileInputStream(File(path))
        // The whole file is held in memory at once. NO_WRAP keeps the Base64 text on one line, so
        // the JSON string has no embedded newlines.
        val encode = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        file.close()
        val format = AudioHelper.getFormat(path)
        val filename = AudioHelper.getFileName(path)
        val bodyMap = mapOf(
            "from" to from,
            "to" to to,
            "domain" to "general",
            "input" to mapOf("content" to encode, "format" to format, "filename" to filename)
        )
        val client = BaiduTranslator.client
        val response = client.newCall(
            Request.Builder()
                .url("${BaiduTranslator.baseUrl}/rpc/2.0/mt/v2/doc-translation/create")
                .post(bodyMap.toJsonBody()).build()
        ).execute()
        // A non-success status closes the response and gives empty text, which leads to onError
        // below. A missing body does the same.
        val responseText = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }
        if (responseText.isNotEmpty()) {
            val id = gson().fromJson(responseText, JsonObject::class.java)
                .getAsJsonObject("result")
                .get("id")
                .asString
            // The created task is polled for its result by id
            BaiduTranslator.waitingForDocResult(id, listener)
        } else onError(listener)
    } catch (e: Throwable) {
        // This catches read and network errors. It also catches replies that lack result or id,
        // which make the JSON accessors throw.
        onError(listener)
    }
}
