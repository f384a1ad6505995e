package com.cysalio.translate.master.a.activity

import android.os.Bundle
import android.view.View
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppSettings
import com.tools.app.databinding.ActivityAboutV7Binding
import com.tools.app.common.showToast

class AboutV7 : BaseActivity() {
    private val bindingDelegate: ActivityAboutV7Binding by lazy {
        ActivityAboutV7Binding.inflate(layoutInflater)
    }
    private val binding get() = bindingDelegate
    
    // 版本点击统计
    private var clickCount = 0
    /**
     * Time of the previous logo tap in epoch milliseconds. It starts at 0, so the first tap always
     * resets the count.
     */
    private var lastClickTime = 0L
    
    override fun isSwipeBackEnabled(): Boolean = true
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        binding.backButton.setOnClickListener { onBackClick(it) }
        
        // 设置app版本信息
        binding.versionText.text = "V2.2.6"
        
        // 设置点击事件
        binding.privacyPolicyView.setOnClickListener { openPrivacyPolicy(it) }
        binding.userAgreementView.setOnClickListener { openUserAgreement(it) }
        binding.logoView.setOnClickListener { onVersionClick(it) }
        // The license number is formatted into the license template only when its resource is
        // non-empty; otherwise the text is cleared.
        if (getString(R.string.license_number).isNotEmpty()) {
            binding.licenseText.text = getString(R.string.license, getString(R.string.license_number))
        } else {
            binding.licenseText.text = ""
        }
        if (getString(R.string.copyright).isNotEmpty()) {
            binding.copyright.visibility = View.VISIBLE
        } else {
            binding.copyright.visibility = View.GONE
        }
        
    }
    
    private fun openPrivacyPolicy(v: View) {
        com.tools.app.common.openPrivacyPolicy(this)
    }
    
    private fun openUserAgreement(v: View) {
        com.tools.app.common.openUserAgreement(this)
    }
    
    private fun onVersionClick(v: View) {
        val currentTime = System.currentTimeMillis()
        
        // 如果距离上次点击超过500ms，重置计数
        if (currentTime - lastClickTime > 500) {
            clickCount = 0
        }
        
        lastClickTime = currentTime
        clickCount++
        
        if (clickCount >= 4) {
            // For taps at 0, 300, 600 and 900 ms the count runs from 1 to 4. The fourth tap
            // enables develop mode and resets the count, so a fifth tap starts again at 1.
            clickCount = 0
            AppSettings.isDevelopMode = true
            val toastMessage = getString(R.string.welcome_to_use, getString(R.string.app_name))
            showToast(toastMessage)
        }
    }
    
    private fun onBackClick(v: View) {
        finish()
    }
}
