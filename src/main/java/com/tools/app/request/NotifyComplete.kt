/*
 * Forwards completion to the listener's onComplete so callers signal finished work.
 */
package com.tools.app.request

internal suspend fun notifyComplete(listener: TextResultListener) {
    listener.onComplete()
}
