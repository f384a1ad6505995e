/*
 * Passes translation results to the listener unchanged, on the caller's thread.
 */
package com.tools.app.request

fun notifyTranslateResults(
	listener: ResultsListener,
	from: String,
	to: String,
	textResult: List<TextTranslateResult>
) {
	listener.onResults(from, to, textResult)
}
