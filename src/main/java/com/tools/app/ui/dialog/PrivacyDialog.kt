/*
 * Blocking privacy consent dialog that reports the user's choice through a callback. Its text
 * joins three string parts, with two clickable ranges in the second part that open the privacy
 * policy and the user agreement. The permissions section shows only when shouldShowPrivacyDetails
 * returns true. As it cannot be cancelled, the accept and reject texts are the only ways to close
 * it.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tools.app.databinding.DialogPrivacyStep1Binding
import com.cysalio.translate.master.R
import com.tools.app.base.BaseDialog
import com.tools.app.common.shouldShowPrivacyDetails
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement

class PrivacyDialog(context: Context, callback: (Boolean) -> Unit) : BaseDialog(context) {

    init {
        val binding = DialogPrivacyStep1Binding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // One listener serves both buttons; onOptionClick tells them apart by the clicked view.
        val clickListener = View.OnClickListener { onOptionClick(binding, callback, it) }
        binding.rejectText.setOnClickListener(clickListener)
        binding.acceptText.setOnClickListener(clickListener)

        val privacyText = SpannableStringBuilder(context.getString(R.string.splash_privacy_step1_1, context.getString(com.mobile.auth.R.string.app_name)))
        // Span offsets count from the end of the first part: if it is 20 chars long, the privacy
        // span covers 21 to 24 and the agreement span 28 to 31, ends being exclusive. Rewording
        // the second string shifts what these ranges cover.
        val spanStartIndex = privacyText.length
        privacyText.append(context.getString(R.string.splash_privacy_step1_2))
        privacyText.setSpan(PrivacyPolicySpan(context, this), spanStartIndex + 1, spanStartIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText.setSpan(UserAgreementSpan(context, this), spanStartIndex + 8, spanStartIndex + 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText.append(context.getString(R.string.splash_privacy_step1_3))
        binding.contentText.text = privacyText
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.permissionsLayout.isVisible = shouldShowPrivacyDetails()
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Dismisses before the callback; any view other than the accept text yields false.
     */
    private fun onOptionClick(binding: DialogPrivacyStep1Binding, callback: (Boolean) -> Unit, view: View) {
        dismiss()
        if (view == binding.acceptText) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    /**
     * The dialog is held only to read its context for the primary color, while the constructor
     * context opens the page; PrivacyPolicySpan mirrors this for the privacy policy.
     */
    class UserAgreementSpan(private val context: Context, private val dialog: PrivacyDialog) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, com.mobile.auth.R.color.colorPrimary)
        }

        override fun onClick(widget: View) {
            openUserAgreement(context)
        }
    }

    class PrivacyPolicySpan(private val context: Context, private val dialog: PrivacyDialog) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(dialog.context, com.mobile.auth.R.color.colorPrimary)
        }

        override fun onClick(widget: View) {
            openPrivacyPolicy(context)
        }
    }
}
