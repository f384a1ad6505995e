/*
 * Streams the file at url to path in 4 KiB chunks, then reports full progress, a true result and
 * completion to the listener.
 */
package com.tools.app.request

import com.tools.app.utils.FileUtils2
import java.io.FileOutputStream
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request

internal suspend fun saveOfflinePackage(
    url: String,
    path: String,
    listener: TranslationProgress
) {
    val response = ApiTranslator.downloadClient.newCall(Request.Builder().url(url).get().build()).execute()
    // A non-success status throws before any existing file at path is deleted.
    if (!response.isSuccessful) throw IllegalStateException("response not success")
    FileUtils2.delete(path)
    response.body?.byteStream()?.use {
        FileOutputStream(path).use { output ->
            val buffer = ByteArray(1024 * 4)
            var c: Int = it.read(buffer)
            while (c >= 0) {
                output.write(buffer, 0, c)
                c = it.read(buffer)
                // Checking after each chunk lets cancellation stop a long download, which leaves a
                // partial file at path.
                currentCoroutineContext().ensureActive()
            }
            // Progress is reported only once, at 1.0.
            listener.onProgress(1.0f)
            listener.onResult(true)
            listener.onComplete()
        }
    } ?: throw NullPointerException("response body is null")
}
