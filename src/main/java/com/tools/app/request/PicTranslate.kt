/*
 * Sends an image for picture translation as a multipart form and passes the parsed data to the
 * listener on the main thread. The form carries the language pair, two fixed fields and the image
 * file. An unsuccessful status, an empty body, a null data field or any thrown error all end in
 * onError instead.
 */
package com.tools.app.request

import com.tools.app.common.gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun picTranslate(
    listener: DataListener,
    path: String,
    from: String,
    to: String
) {
    try {
        val file = File(path)
        val bodyBuilder = MultipartBody.Builder()
        bodyBuilder.addFormDataPart("from", from)
        bodyBuilder.addFormDataPart("to", to)
        bodyBuilder.addFormDataPart("v", "3")
        bodyBuilder.addFormDataPart("paste", "1")
        val mediaType = "image/*".toMediaType()
        // asRequestBody streams the file while the request is written instead of reading it into
        // memory first. The part is labelled with the file's own name.
        val imgBody = file.asRequestBody(mediaType)
        bodyBuilder.addFormDataPart("image", file.name, imgBody)
        bodyBuilder.setType(MultipartBody.FORM)
        val client = BaiduTranslator.client
        val response = client.newCall(
            Request.Builder()
                .url("${BaiduTranslator.baseUrl}/file/2.0/mt/pictrans/v1")
                .post(bodyBuilder.build()).build()
        ).execute()
        // Only a successful status keeps the body. Otherwise the response is closed so its
        // resources are released, and the empty text leads to onError.
        val responseText = if (response.isSuccessful) {
            response.body?.string() ?: ""
        } else {
            response.close()
            ""
        }
        if (responseText.isNotEmpty()) {
            val result = gson().fromJson(responseText, ApiResponse::class.java)
                .data
            // A reply that parses but has no data field still counts as a failure.
            if (result != null) {
                withContext(Dispatchers.Main) { deliverPicTranslateResult(listener, result) }
            } else {
                onError(listener)
            }
        } else {
            onError(listener)
        }
    } catch (e: Throwable) {
        onError(listener)
    }
}
