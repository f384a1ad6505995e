/*
 * Shows a centered dialog with a phone number and hands that number to the system dialer when the
 * OK button is pressed. All wiring happens in init from the inflated binding, and the close button
 * only dismisses.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.tools.app.databinding.DialogCustomerPhoneBinding
import com.tools.app.base.BaseDialog
import com.tools.app.common.UiUtils

class DialPhoneDialog(context: Context,phone: String) : BaseDialog(context) {
    private val binding = DialogCustomerPhoneBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        UiUtils.setCornerRadius(binding.root, 10f)
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.phoneText.text = phone
        binding.okButton.setOnClickListener { dialPhone(phone, context, it) }
        window?.apply {
            // A ColorDrawable with no color is transparent, so the window shows the root view's
            // rounded corners instead of a default frame.
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = dialogWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     * runCatching drops any failure, such as no activity handling the intent, so the tap then does
     * nothing. NEW_TASK lets a non-activity context start it.
     */
    private fun dialPhone(phone: String, context: Context, view: View) {
        runCatching {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

    }

    private fun onCloseClick(view: View) {
        dismiss()
    }


}
