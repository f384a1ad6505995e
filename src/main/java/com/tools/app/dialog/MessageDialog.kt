/*
 * Wraps an AlertDialog.Builder. The setters return this for chaining, show builds and displays a
 * dialog and keeps it, and dismiss closes that kept dialog.
 */
package com.tools.app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/** Message dialog with optional title and up to two buttons; each button closes it. */
class MessageDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    /**
     * Null until show runs, so calling dismiss before show does nothing.
     */
    private var dialog: AlertDialog? = null

    fun setTitle(title: String) = apply { builder.setTitle(title) }
    fun setMessage(message: CharSequence) = apply { builder.setMessage(message) }

    fun setPositiveButton(text: String, onClick: (View) -> Unit = {}) = apply {
        // The framework passes the dialog, and the lambda looks up the pressed button so onClick
        // receives that view. AlertDialog closes itself after the handler returns.
        builder.setPositiveButton(text) { d, _ -> onClick((d as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)) }
    }

    fun setNegativeButton(text: String, onClick: (View) -> Unit = {}) = apply {
        builder.setNegativeButton(text) { d, _ -> onClick((d as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)) }
    }

    fun setOnDismissListener(listener: (DialogInterface) -> Unit) = apply { builder.setOnDismissListener(listener) }

    /**
     * Each call builds and shows a new dialog; only the latest one is kept for dismiss.
     */
    fun show() = builder.show().also { dialog = it }

    fun dismiss() { dialog?.dismiss() }
}
