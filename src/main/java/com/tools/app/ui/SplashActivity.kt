/*
 * Holds app start until the user consents to the privacy terms, then opens MainActivity after a
 * one-second delay. On first run, two dialogs alternate until the user accepts. Acceptance stores
 * the flag and calls App.instance.initApp before continuing. The launch intent's data and type are
 * passed on to MainActivity. An instance that is not the task root finishes at once, so an
 * existing task is not restarted.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppPreferences
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.app.ui.dialog.PrivacyConfirmDialog
import com.tools.app.databinding.ActivitySplashBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var stepJob: Job? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Passing 0 and 0 after finishing removes the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    // Back is ignored while the splash screen is shown
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A splash that is not the task root closes without showing anything or asking for
        // consent.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.root)
        checkPrivacyConsent()
    }

    private fun checkPrivacyConsent() {
        if (!AppPreferences.privacyAccepted) {
            // initApp runs here only on the acceptance path; when consent was already stored, this
            // class does not call it.
            showPrivacyStep1(Runnable {
                AppPreferences.privacyAccepted = true
                App.instance.initApp()
                onPrivacyAccept()
            })
        } else {
            onPrivacyAccept()
        }
    }


    private fun onPrivacyAccept() {
        // The delay runs in lifecycleScope, so if the activity is destroyed within the second,
        // navigation never happens.
        stepJob = lifecycleScope.launch {
            delay(1000L)
            navigateToMain()
        }
    }

    private fun navigateToMain() {
        MainActivity.start(this, intent?.data, intent?.type)
        finish()
    }

    /**
     * Declining either dialog opens the other one, so the only way past consent is to agree.
     */
    private fun showPrivacyStep1(onAccept: Runnable) {
        PrivacyDialog(this) { agreed ->
            if (agreed) onAccept.run() else showPrivacyStep2(onAccept)
        }.show()
    }

    private fun showPrivacyStep2(onAccept: Runnable) {
        PrivacyConfirmDialog(this) { agreed ->
            if (agreed) onAccept.run() else showPrivacyStep1(onAccept)
        }.show()
    }

    companion object Launcher {
        fun startSplash(context: Context, uri: Uri?, type: String?) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.setDataAndType(uri, type)
            // A context that is not an Activity has no task to join, so NEW_TASK is required to
            // start the activity from it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
