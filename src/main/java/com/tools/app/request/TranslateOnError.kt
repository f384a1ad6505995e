/*
 * Reports a failed translation by calling the listener's onComplete on the main thread.
 */
package com.tools.app.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateOnError(listener: ResultsListener) {
    withContext(Dispatchers.Main) {
        listener.onComplete()
    }
}
