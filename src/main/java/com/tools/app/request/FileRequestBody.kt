/*
 * Wraps a file as an OkHttp request body that reports the given media type and the file's size,
 * and streams the file's bytes when written.
 */
package com.tools.app.request

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

fun File.asRequestBody(contentType: MediaType) = object : RequestBody() {
    override fun contentType(): MediaType? {
        return contentType
    }

    override fun contentLength(): Long {
        return length()
    }

    override fun writeTo(sink: BufferedSink) {
        // Opens a new source on each call and closes it after copying, so the body can be written
        // more than once.
        source().use { sink.writeAll(it) }
    }
}
