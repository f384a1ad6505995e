package com.tools.app.request

import com.tools.app.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Gives up polling after too many pending or failed attempts; otherwise waits before the next poll.
internal suspend fun retryPolicy(pendingCount: Int, errorCount: Int, scope: CoroutineScope, listener: TextResultListener) {
    // 151 pending polls at 2 s each means over five minutes of waiting.
    if (pendingCount > 150 || errorCount > 10) {
        Logger.e("doc translate waitingForResult cancel")
        withContext(Dispatchers.Main) {
            notifyComplete(listener)
        }
        // The listener is notified before cancelling so completion still reaches it.
        scope.cancel()
    } else {
        delay(2000)
    }
}
