package com.cysalio.translate.master.ui

import android.os.Bundle
import android.view.View
import com.tools.app.EventKeys
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppSettings
import com.tools.app.common.UiUtils
import com.tools.app.databinding.ActivityAboutBinding
import com.tools.app.flowbus.postEvent
import com.tools.pay.ui.VipAccountDialog
import channel.ChannelCheck
import com.tools.app.common.showToast

class About : BaseActivity() {
    private var clickTime = 0L
    private var clickCount = 0

    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.version.text = "V2.2.6"
        binding.privacyPolicy.setOnClickListener { this.openPrivacyPolicy(it) }
        binding.userAgreement.setOnClickListener { this.openUserAgreement(it) }
        // The row is hidden, not just disabled, so the account dialog cannot be reached on
        // channels without VIP.
        binding.findAccount.visibility = if (ChannelCheck.isVipEnabled()) View.VISIBLE else View.GONE
        binding.findAccount.setOnClickListener { this.openVipAccount(it) }
        binding.logo.setOnClickListener { this.onSecretTap(it) }
        // An empty license number blanks the row instead of formatting the template with nothing.
        if (getString(R.string.license_number).isNotEmpty()) {
            binding.license.text = getString(R.string.license, getString(R.string.license_number))
        } else {
            binding.license.text = ""
        }
        if (getString(R.string.copyright).isNotEmpty()) {
            binding.copyright.visibility = View.VISIBLE
        } else {
            binding.copyright.visibility = View.GONE
        }
    }

    private fun openVipAccount(view: View) {
        // The callback flag tells whether an account was found, and each outcome shows its own
        // toast.
        VipAccountDialog(this) {
            if (it) {
                showToast(R.string.pay_sdk_welcome_vip)
            } else {
                showToast(R.string.pay_sdk_failed_to_find_account)
            }
        }.show()
    }

    private fun openUserAgreement(view: View) {
        com.tools.app.common.openUserAgreement(this)
    }

    private fun openPrivacyPolicy(view: View) {
        com.tools.app.common.openPrivacyPolicy(this)
    }

    // 500ms 内连续点击 4 次触发
    private fun onSecretTap(view: View) {
        // The gap is measured from the previous tap, so taps at 0, 400, 800 and 1200 ms still
        // count up to four.
        if (System.currentTimeMillis() - clickTime > 500) {
            clickCount = 0
        }
        clickTime = System.currentTimeMillis()
        if (++clickCount >= 4) {
            // Resetting here means a fifth quick tap starts a new count.
            clickCount = 0
            AppSettings.isPrivacyAccepted = true
            val msg = getString(R.string.welcome_to_use, getString(R.string.app_name))
            showToast(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent after the activity is destroyed so that listeners learn the page has closed.
        postEvent(EventKeys.PAGE_CLOSED)
    }
}
