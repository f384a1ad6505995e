/*
 * Failure half of awaitTask: it resumes the waiting coroutine with Result.failure carrying the
 * task's exception, instead of throwing it.
 */
package com.tools.app.request

import com.google.android.gms.tasks.OnFailureListener
import com.tools.app.common.resumeIfActive
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationFailureListener<T>(
    private val continuation: CancellableContinuation<Result<T>>
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        continuation.resumeIfActive(Result.failure(e))
    }

}
