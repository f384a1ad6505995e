/*
 * Collects feedback text and an optional contact, sends them through the report SDK's payment call
 * as a 0.0 CNY "feedback" entry, then closes the screen.
 */
package com.cysalio.translate.master.a.activity

import android.os.Bundle
import com.tools.app.App
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.showToast
import com.tools.app.databinding.ActivityFeedbackBinding
import com.tools.app.flowbus.postEvent
import com.xhroi.report.sdk.XHReportSdk

class FeedBack : BaseActivity() {

    private val binding by lazy { ActivityFeedbackBinding.inflate(layoutInflater) }

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.tipsText.text = App.instance.getString(R.string.feedback_tips, App.instance.getString(R.string.app_name))
        // Both fields are trimmed; blank content only shows a toast and keeps the screen open,
        // while an empty contact is still sent.
        binding.submitButton.setOnClickListener {
            val content = binding.contentEdit.text.toString().trim()
            if (content.isEmpty()) {
                showToast(R.string.plz_input_feedback_text)
                return@setOnClickListener
            }
            val contact = binding.contactEdit.text.toString().trim()
            XHReportSdk.getInstance().reportPayment("feedback",0.0,
                XHReportSdk.PaymentCurrency.CNY,mapOf("content" to content,"contact" to contact))
            showToast(R.string.feedback_suc)
            finish()
        }
    }

    /**
     * The feedback event is posted on every destroy, including after the back button, not only
     * after a submit.
     */
    override fun onDestroy() {
        super.onDestroy()
        postEvent(EventKeys.feedback)
    }
}
