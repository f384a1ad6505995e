/*
 * Wraps a two-button AlertDialog: OK calls onConfirm and Cancel just closes it. The dialog is
 * built once, and show can be called repeatedly.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tools.app.R

/** Tells what documents can be translated; confirming runs [onConfirm] (opens the file picker). */
class AppDialog(context: Context, onConfirm: () -> Unit) {
    private val dialog = AlertDialog.Builder(context).setMessage(R.string.doc_pick_tip)
        .setPositiveButton(R.string.ok) { _, _ -> onConfirm() }
        .setNegativeButton(R.string.cancel, null).create()

    fun show() = dialog.show()
}
