/*
 * Returns a callback that reports each offline translation of input as a one-item list for this
 * language pair.
 */
package com.tools.app.request

internal fun offlineTranslateResultHandler(
    listener: ResultsListener,
    fromLang: String,
    toLang: String,
    input: String
): (String) -> Unit {
    return {
        listener.onResults(fromLang, toLang, listOf(TextTranslateResult(input, it)))
    }
}
