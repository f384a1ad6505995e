/*
 * Polls the document-translation query endpoint with the job id until the calling scope stops
 * being active. Each pass posts the id and reads result.data.status. It then delivers the first
 * output file, reports completion on failure, or hands off to retryPolicy before polling again.
 * Listener calls run on the main dispatcher, and cancelling the scope is what ends the loop.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.bumpCounter
import com.tools.app.common.gson
import com.tools.app.net.toJsonBody
import com.tools.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun CoroutineScope.waitingForDocResult(listener: TextResultListener, id: String) {
    // iteration counts every poll, while count counts only failed ones (empty bodies or thrown
    // errors); both are passed to retryPolicy.
    var iteration = 0

    var count = 0

    while (this.isActive) {
        iteration++
        Logger.e("doc translate waitingForResult $iteration")
        try {
            val response = BaiduTranslator.client.newCall(
                Request.Builder()
                    .url("${BaiduTranslator.baseUrl}/rpc/2.0/mt/v2/doc-translation/query")
                    .post(mapOf("id" to id).toJsonBody())
                    .build()
            ).execute()
            bumpCounter()

            // An unsuccessful status and a missing body both become "", so they take the same
            // failure path.
            val result = if (response.isSuccessful) response.body?.string() ?: "" else ""
            if (result.isEmpty()) {
                count++
                retryPolicy(iteration, count, this, listener)
                continue
            }

            val jsonObject =
                gson().fromJson(result, JsonObject::class.java).getAsJsonObject("result").getAsJsonObject("data")
            when (jsonObject.get("status")?.asString) {
                "Succeeded" -> {
                    val fileObject = jsonObject.getAsJsonObject("output").getAsJsonArray("files")
                    // Only the first entry of output.files is read.
                    val docResult = gson().fromJson(fileObject[0].toString(), DocFileResult::class.java)
                    docResult.srcPath = listener.text
                    withContext(Dispatchers.Main) { notifyDocResult(listener, docResult) }
                    cancel()
                }

                "Failed" -> {
                    withContext(Dispatchers.Main) { listener.onComplete() }
                    cancel()
                }

                else -> {
                    // Still processing: wait through the retry policy without counting a failure
                    retryPolicy(iteration, count, this, listener)
                }
            }
        } catch (error: Throwable) {
            // Parse errors, such as a missing result object, also land here and count as failures.
            count++
            retryPolicy(iteration, count, this, listener)
        }
    }
}
