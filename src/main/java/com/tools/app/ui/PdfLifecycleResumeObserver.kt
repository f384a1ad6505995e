/*
 * Suspends a caller until its PdfViewFragment goes through a pause followed by a resume, then
 * calls loadFile again and completes with that call's outcome. loadOnResume registers the
 * observer, which records ON_PAUSE in a shared flag and removes itself on the next ON_RESUME. If
 * ON_DESTROY comes first, the observer removes itself and the coroutine fails with
 * LifecycleDestroyedException.
 */
package com.tools.app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until [fragment] has been paused and resumed again, then loads the file once more.
 */
internal suspend fun loadOnResume(fragment: PdfViewFragment, url: String, format: String) {
    // The fragment serves both as the lifecycle owner and as the target of loadFile; the flag
    // starts false.
    suspendCancellableCoroutine<Unit> { continuation ->
        fragment.lifecycle.addObserver(
            PdfLifecycleResumeObserver(Ref.BooleanRef(), fragment, continuation, fragment, url, format)
        )
    }
}

private class PdfLifecycleResumeObserver(
    private val paused: Ref.BooleanRef,
    private val owner: LifecycleOwner,
    private val continuation: CancellableContinuation<Unit>,
    private val fragment: PdfViewFragment,
    private val url: String,
    private val format: String
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            // A resume with no earlier pause leaves the observer in place.
            paused.element = true
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Only reload when coming back after having left the screen
            if (paused.element) {
                owner.lifecycle.removeObserver(this@PdfLifecycleResumeObserver)
                // runCatching turns an exception from loadFile into a failed resume of the
                // coroutine.
                continuation.resumeWith(runCatching { fragment.loadFile(url, format) })
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.lifecycle.removeObserver(this@PdfLifecycleResumeObserver)
            continuation.resumeWith(Result.failure(LifecycleDestroyedException()))
        }
    }
}
