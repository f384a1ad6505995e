/*
 * Non-cancellable two-button dialog. Each button closes the dialog first and then reports its
 * choice, and the window spans the full width over a plain background.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.cysalio.translate.master.R
import com.tools.app.base.BaseDialog
import com.tools.app.databinding.DialogPrivacyStep2Binding

/** Second privacy step shown after a refusal: the callback gets true for accept, false for reject. */
class PrivacyConfirmDialog(context: Context, callback: (Boolean) -> Unit) : BaseDialog(context) {
    init {
        val root = DialogPrivacyStep2Binding.inflate(LayoutInflater.from(context)).root
        setContentView(root)
        // dismiss runs before the callback, so the dialog is already closed whatever the callback
        // does.
        root.findViewById<View>(R.id.accept).setOnClickListener { dismiss(); callback(true) }
        root.findViewById<View>(R.id.reject).setOnClickListener { dismiss(); callback(false) }
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A ColorDrawable with no color set is transparent, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable())
        }
        // Back presses and outside touches are both disabled, so only accept or reject can close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
