/*
 * Passes the results to the listener on the calling coroutine's thread, without switching to Main.
 */
package com.tools.app.request

suspend fun translateResult(
    listener: ResultsListener,
    from: String,
    to: String,
    textResult: List<TextTranslateResult>
) {
    listener.onResults(from, to, textResult)
}
