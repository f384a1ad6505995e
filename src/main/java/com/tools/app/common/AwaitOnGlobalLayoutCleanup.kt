/*
 * A callback taking an optional Throwable that unregisters one global-layout listener from the
 * view's tree observer and ignores the cause.
 */
package com.tools.app.common

import android.view.View
import android.view.ViewTreeObserver

internal class AwaitOnGlobalLayoutCleanup(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
