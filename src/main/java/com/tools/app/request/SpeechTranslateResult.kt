/*
 * Holds a speech translation's source text, target text and optional audio path.
 */
package com.tools.app.request

data class SpeechTranslateResult(
    var source: String = "",
    var target: String = "",
    var targetTtsPath: String? = ""
)
