/*
 * Bottom sheet shown before payment: it displays a terms line with a clickable link and calls
 * payClick only when the pay button is pressed. Cancel and pay both dismiss it; back cancels it,
 * but a touch outside does not.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.ui.binding.VipDialogBinding
import com.cysalio.translate.master.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.openVipTerms
import com.blankj.utilcode.util.SpanUtils

class VipTermsDialog(context: Context,private val payClick: () -> Unit) : BaseDialog(context) {
    private val binding: VipDialogBinding

    init {
        binding = VipDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.cancel.setOnClickListener { onCancelClick(it) }

        // SpanUtils applies setClickSpan to the text appended just before it, so only the terms
        // name opens the terms page, not the agreement lead-in.
        binding.terms.text = SpanUtils.with(binding.terms)
            .append(context.getString(R.string.vip_check_tip_agree))
            .append(context.getString(R.string.vip_terms))
            .setClickSpan(TermsSpan(context))
            .create()

        binding.pay.setOnClickListener { onPayClick(it) }

        setCancelable(true)
        setCanceledOnTouchOutside(false)
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = Color.WHITE
            setWindowAnimations(R.style.BottomDialogAnimation)
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Dismissing first means the payment flow starts with this dialog already gone.
     */
    private fun onPayClick(view: View) {
        dismiss()
        payClick()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Keeps the default ClickableSpan drawing, so unlike PrivacyDialog's spans it takes the
     * TextView's link color and underline.
     */
    class TermsSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            openVipTerms(context)
        }
    }

}
