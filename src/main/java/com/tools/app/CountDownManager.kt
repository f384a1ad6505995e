/*
 * Calls onTick with the time left before each wait. For example, 3000 and 1000 give ticks 3000,
 * 2000 and 1000, then onFinish. Cancelling the returned Job or destroying the owner stops the
 * count without onFinish.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts [initialValue] ms down in [interval] steps while [activity] lives. */
object CountDownManager {
    fun start(activity: LifecycleOwner, initialValue: Long, interval: Long, onTick: (Long) -> Unit, onFinish: () -> Unit) =
        activity.lifecycleScope.launch {
            var left = initialValue
            // interval must be positive, or left never falls.
            while (left > 0) {
                onTick(left)
                delay(interval)
                left -= interval
            }
            onFinish()
        }
}
