/*
 * Hands a translation result unchanged to the listener's onData callback.
 */
package com.tools.app.request

internal fun deliverPicTranslateResult(listener: DataListener, result: TranslationResult) {
    listener.onData(result)
}
