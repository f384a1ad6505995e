package com.tools.app.v7ui.activity

import com.tools.app.request.ImageCallback
import com.tools.app.request.ImageResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ImageResultCallback(
    private val continuation: CancellableContinuation<ImageResult?>
) : ImageCallback {

    override fun onText(text: String) {
        // 不处理文本，只等待最终结果
    }

    override fun onSuccess(result: ImageResult) {
        // Only the first onSuccess or onError resumes the caller. A second resume would throw, and
        // after cancellation the result is dropped.
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }

    override fun onError() {
        if (continuation.isActive) {
            // A null result tells the waiting caller that the request failed.
            continuation.resume(null)
        }
    }
}
