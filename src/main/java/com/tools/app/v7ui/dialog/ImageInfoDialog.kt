/*
 * Formats the name and a readable size into one message, with an OK button that only closes the
 * dialog.
 */
package com.tools.app.v7ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.tools.app.R
import com.tools.app.common.formatFileSize

/** Shows a picture's file name and size. */
class ImageInfoDialog(context: Context, name: String, size: Long) {
    private val dialog = AlertDialog.Builder(context)
        .setMessage(context.getString(R.string.image_info, name, formatFileSize(size)))
        .setPositiveButton(R.string.ok, null).create()

    fun show() = dialog.show()
}
