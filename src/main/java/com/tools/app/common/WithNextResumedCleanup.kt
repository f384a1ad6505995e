/*
 * A callback taking an optional Throwable that removes one observer from the owner's lifecycle and
 * ignores the cause.
 */
package com.tools.app.common

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class WithNextResumedCleanup(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        owner.lifecycle.removeObserver(observer)
    }
}
