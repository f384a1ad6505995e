/*
 * Bottom panel that collects feedback text and an optional contact, reports both through the
 * reporting SDK and closes. On PanelDialog, createContentView stores the binding that initData and
 * the submit handler then read, and a fixed height makes the panel nearly full screen.
 */
package com.tools.app.ui.dialog

import android.content.Context
import android.view.View
import com.tools.app.databinding.LayoutFeedbackBinding
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.common.getScreenHeight
import kotlin.math.roundToInt
import com.tools.app.common.showToast

/**
 * Description: 意见反馈弹窗
 */
class FeedbackDialog(context: Context) : PanelDialog(context) {

    private var binding: LayoutFeedbackBinding? = null

    override fun createContentView(): View {
        val feedbackDialogBinding = LayoutFeedbackBinding.inflate(layoutInflater)
        binding = feedbackDialogBinding
        return feedbackDialogBinding.root
    }

    override fun initData() {
        binding?.apply {
            tipText.text = App.instance.getString(R.string.feedback_tip, App.instance.getString(com.mobile.auth.R.string.app_name))
            submitButton.setOnClickListener { submitFeedback(this, it) }
        }

    }

    /**
     * A positive value makes PanelDialog fix the window height; on a 2000 px tall screen this
     * gives 1900.
     */
    override fun getContentHeight(): Int = (getScreenHeight(App.instance) * 0.95).roundToInt()

    private fun submitFeedback(binding: LayoutFeedbackBinding, view: View) {
        // Only the trimmed content is required: whitespace-only input counts as empty and keeps
        // the dialog open with a hint toast. The contact may be empty and is sent as is, through a
        // payment report with amount 0.0 under the name "feedback".
        val feedback = binding.contentInputText.text.toString().trim()
        if (feedback.isEmpty()) {
            showToast(R.string.plz_input_feedback_text)
            return
        }
        val contact = binding.contactInputText.text.toString().trim()
        FunReportSdk.getInstance().reportPayment("feedback", 0.0, FunReportSdk.PaymentCurrency.CNY, mapOf("content" to feedback, "contact" to contact))
        showToast(R.string.feedback_suc)
        dismiss()
    }
}
