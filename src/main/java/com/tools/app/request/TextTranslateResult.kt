/*
 * Holds a text translation's source and target strings, empty by default.
 */
package com.tools.app.request

data class TextTranslateResult(
    var source: String = "",
    var target: String = ""
)
