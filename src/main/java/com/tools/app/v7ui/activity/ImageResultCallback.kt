/*
 * Connects the callback-style DataListener to a suspended coroutine: onData resumes it with the
 * translation and onComplete resumes it with null. The isActive checks stop a second resume after
 * cancellation or after an earlier resume.
 */
package com.tools.app.v7ui.activity

import com.tools.app.request.DataListener
import com.tools.app.request.TranslationResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ImageResultCallback(
    private val continuation: CancellableContinuation<TranslationResult?>
) : DataListener {

    override fun onData(result: TranslationResult) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onComplete() {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }
}
