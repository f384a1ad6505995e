/*
 * Hands a finished document result to the listener's onResult callback.
 */
package com.tools.app.request

internal suspend fun notifyDocResult(listener: TextResultListener, ret: DocFileResult) {
    listener.onResult(ret)
}
