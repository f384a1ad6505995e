/*
 * Handles uncaught failures in text-to-speech coroutines by ending synthesis with a null result
 * and logging the stack trace.
 */
package com.tools.app.request

import com.tools.app.utils.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TtsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val listener: SynthesizeListener
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Reporting null first means the listener still gets its finish call when synthesis fails.
        listener.onSynthesizeFinish(null)
        Logger.e("textToVoice fail. ${exception.stackTraceToString()}")
    }

}
