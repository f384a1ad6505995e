/*
 * Title-less dialog base with width and inset helpers. It runs coroutines on the main thread in a
 * scope whose jobs are cancelled on every dismiss.
 */
package com.tools.app.base

import android.content.Context
import android.view.Window
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

open class BaseDialog(context: Context) : AppCompatDialog(context) {
    init { supportRequestWindowFeature(Window.FEATURE_NO_TITLE) }

    /**
     * dialogWidth takes 85% of this, rounded down, so 1080 px becomes 918 px.
     */
    fun screenWidth() = context.resources.displayMetrics.widthPixels
    /** Width of a centred dialog: 85% of the screen. */
    fun dialogWidth() = screenWidth() * 85 / 100

    /**
     * dismiss cancels only its children, so the scope stays usable and launchCoroutine works again
     * if the dialog is shown later.
     */
    private val scope = MainScope()
    /** Runs [block] on the main thread until the dialog is dismissed. */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    /**
     * Running jobs are cancelled before the window goes away.
     */
    override fun dismiss() { scope.coroutineContext.cancelChildren(); super.dismiss() }

    /** Pads [v] at the bottom by the navigation bar height. */
    fun applyInsets(v: View) = ViewCompat.setOnApplyWindowInsetsListener(v) { view, insets ->
        view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom); insets
    }
}
