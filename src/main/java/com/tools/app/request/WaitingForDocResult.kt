/*
 * Repeatedly queries a document translation task by id until the task reports success or failure.
 * On each pass the code posts the id and then does one of three things: delivers the first output
 * file, signals completion without a result, or hands the counters and scope to retryPolicy. The
 * loop runs while the receiving scope is active, so calling cancel() on that scope is what stops
 * the polling.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import com.tools.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request

// Polls the task until it succeeds or fails, which cancels the scope
private suspend fun CoroutineScope.waitingForDocResult(
    id: String,
    listener: TextResultListener
) {
    // requestCount rises on every query. errorCount rises only on an empty reply or a thrown
    // error. For example, three passes where the second throws leave the counters at 3 and 1.
    var requestCount = 0
    var errorCount = 0
    while (isActive) {
        requestCount++
        Logger.d("doc translate waitingForResult $requestCount")
        try {
            val client = BaiduTranslator.client
            val response = client.newCall(
                Request.Builder()
                    .url("${BaiduTranslator.baseUrl}/rpc/2.0/mt/v2/doc-translation/query")
                    .post(mapOf("id" to id).toJsonBody()).build()
            ).execute()
            val responseText = if (response.isSuccessful) {
                response.body?.string() ?: ""
            } else {
                response.close()
                ""
            }
            if (responseText.isEmpty()) {
                errorCount++
                retryPolicy(requestCount, errorCount, this, listener)
            } else {
                val data = gson().fromJson(responseText, JsonObject::class.java)
                    .getAsJsonObject("result")
                    .getAsJsonObject("data")

                when (data.get("status").asString) {
                    "Succeeded" -> {
                        // Only the first entry of output.files is used. It is turned back into
                        // JSON text and then parsed as a DocFileResult.
                        val file = data.getAsJsonObject("output").getAsJsonArray("files")[0].toString()
                        val result = gson().fromJson(file, DocFileResult::class.java)
                        withContext(Dispatchers.Main) { notifyDocResult(listener, result) }
                        cancel()
                    }
                    "Failed" -> {
                        // A failed task ends polling with onComplete and no result.
                        withContext(Dispatchers.Main) { listener.onComplete() }
                        cancel()
                    }
                    // Still in progress: retry without counting an error
                    else -> {
                        retryPolicy(requestCount, errorCount, this, listener)
                    }
                }
            }
        } catch (e: Throwable) {
            // Network, parsing and missing-field errors are counted the same way as an empty
            // reply.
            errorCount++
            retryPolicy(requestCount, errorCount, this, listener)
        }
    }
}
