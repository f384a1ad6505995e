/*
 * Shows a one-entry dialog list whose only item, Share, passes each item's file to shareFile as an
 * image.
 */
package com.tools.app.v7ui.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tools.app.R
import com.tools.app.common.shareFile
import com.tools.app.request.TranslateItem

/** Export of translated pictures: confirming hands each picture to the system share sheet. */
class ExportDialog(activity: Activity, items: ArrayList<TranslateItem>) {
    private val dialog = AlertDialog.Builder(activity).setTitle(R.string.export)
        .setItems(arrayOf(activity.getString(R.string.share))) { _, _ -> items.forEach { shareFile(it.filePath, "image/*") } }
        .setNegativeButton(R.string.cancel, null).create()

    fun show() = dialog.show()
}
