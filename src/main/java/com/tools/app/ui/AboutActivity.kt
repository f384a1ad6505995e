/*
 * Shows the about screen with a fixed version label and links to the user agreement and privacy
 * policy. It also hides a developer-mode toggle behind the logo. Three quick taps flip
 * AppSettings.isDevelopMode, post DebugModeEvent on FlowBus so listeners can react, and show a
 * welcome toast.
 */
package com.tools.app.ui

import android.os.Bundle
import com.tools.app.databinding.ActivityAboutBinding
import com.cysalio.translate.master.R
import com.tools.app.DebugModeEvent
import com.tools.app.base.AppSettings
import com.tools.app.base.BaseActivity
import com.tools.app.common.showToast
import com.tools.app.flowbus.FlowBus
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement

class AboutActivity : BaseActivity() {
    /**
     * Inflation is deferred until binding is first read, in onCreate.
     */
    private val bindingLazy = lazy { ActivityAboutBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private var tapCount = 0
    private var lastTapTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.appVersion.text = "V1.0.9"
        binding.userAgreement.setOnClickListener {
            openUserAgreement(this)
        }
        binding.privacy.setOnClickListener {
            openPrivacyPolicy(this)
        }

        binding.logo.setOnClickListener {
            // A gap over 500 ms since the last tap restarts the count. For example, taps at 0, 300
            // and 700 ms toggle the mode, while taps at 0, 300 and 900 ms leave the count at 1.
            if (System.currentTimeMillis() - lastTapTime > 500) {//重置连击

                tapCount = 0
            }

            lastTapTime = System.currentTimeMillis()
            tapCount++

            if (tapCount >= 3) {
                // The count is reset so that each further toggle needs three new taps.
                tapCount = 0

                AppSettings.isDevelopMode = !AppSettings.isDevelopMode
                FlowBus.post(DebugModeEvent)
                showToast(getString(
                    R.string.welcome_to_use,
                    getString(com.shockwave.pdfium.R.string.app_name)
                ))
            }
        }
    }


}
