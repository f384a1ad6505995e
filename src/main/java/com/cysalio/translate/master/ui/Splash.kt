/*
 * Shows a full-screen splash that asks for privacy consent on first launch, then shows a splash ad
 * or waits one second before opening Main and finishing. onCreate calls checkPrivacyAndStart,
 * which only initializes the app and calls showSplash once the consent dialogs have been accepted.
 * In the ad branch, a coroutine drives a progress bar while the ad loads and hides it when the ad
 * appears. Back presses are ignored throughout.
 */
package com.cysalio.translate.master.ui

import ads.ImageBean
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.tools.app.App
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppSettings
import com.tools.app.common.isAdAllowed
import com.tools.app.databinding.ActivitySplashBinding
import com.tools.app.ui.dialog.PrivacyConfirmDialog
import com.tools.app.ui.dialog.PrivacyDialog
import com.tools.pay.PaySdk
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class Splash : BaseActivity() {

    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }

    private var delayJob: Job? = null
    private var progressJob: Job? = null

    override fun onBackPressed() {
        // Disable back pressed
    }

    private fun openMain() {
        // The launching intent's data and type are passed on, so a URI the app was opened with
        // reaches Main.
        Main.start(this, intent?.data, intent?.type)
        finish()
    }

    private fun showSplash() {
        val adContainer= findViewById<FrameLayout>(R.id.ad_container)
        // Ads are skipped when disabled in settings, for VIP users, when isAdAllowed is false, or
        // when the layout lacks the container. Main then opens after a fixed one-second delay.
        if (!AppSettings.isAdEnable || PaySdk.isVip() || !isAdAllowed() || adContainer == null) {
            delayJob = lifecycleScope.launch {
                delay(1000L)
                openMain()
            }
            return
        }
        startProgress()
        val adId = getString(R.string.ad_splash_id)
        ImageBean.loadSplashAd(
            this,
            adId,
            adContainer,
            2,
            7000L,
            {
                // Main is opened from this callback, not from the listener below, whose close
                // handler does nothing.
                openMain()
            },
            object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    findViewById<View>(R.id.progress_bar)?.visibility = View.INVISIBLE
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, p1: Int) {
                }
            })
    }

    private fun showPrivacyStep1Dialog(runnable: Runnable) {
        // Declining step 1 shows the confirm dialog. Accepting that dialog loops back to step 1,
        // and declining it finishes the activity, so the runnable runs only after step 1 is
        // accepted.
        PrivacyDialog(this) {
            if (it) {
                runnable.run()
            } else {
                showPrivacyStep2Dialog{
                    showPrivacyStep1Dialog(runnable)
                }
            }
        }.show()
    }

    private fun showPrivacyStep2Dialog(runnable: Runnable) {
        PrivacyConfirmDialog(this) {
            if (it) {
                runnable.run()
            } else {
                finish()
            }
        }.show()
    }

    private fun startProgress() {
        findViewById<ProgressBar?>(R.id.progress_bar)?.let { progressBar ->
            progressBar.visibility = View.VISIBLE
            val duration = 4000L
            progressJob = lifecycleScope.launch {
                flow {
                    val start = 300L
                    val interval = 50L
                    // Emits 300, 350 and so on up to 4000, which is 75 values about 50 ms apart.
                    // The first value gives 300*100/4000 = 7.5, rounded to 8 percent, and the last
                    // gives 100.
                    for (i in start..duration step interval) {
                        emit(i)
                        delay(interval)
                    }
                }
                    .onEach {
                        progressBar.progress = (it * 100f / duration).roundToInt()
                    }
                    .catch {
                        // If the flow throws, the bar is filled instead of being left part way.
                        progressBar.progress = 100
                    }
                    .collect()
            }
        }
    }

    private fun checkPrivacyAndStart() {
        if (!AppSettings.isPrivacyAccepted) {
            showPrivacyStep1Dialog {
                // Acceptance is stored before initApp runs, so SDKs start only after consent.
                AppSettings.isPrivacyAccepted = true
                App.instance.initApp()
                showSplash()
            }
        } else {
            showSplash()
        }
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun finish() {
        super.finish()
        // Passing zero for both animations removes the exit transition whenever the splash closes.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is started on top of an existing task, it closes at once, so the
        // consent and ad flow does not run a second time.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(binding.root)
        checkPrivacyAndStart()
    }

    companion object Launcher{
        fun start(context: Context, intentData: Uri?, intentType: String?) {
            val intent = Intent(context, Splash::class.java)
            intent.setDataAndType(intentData, intentType)
            if (context !is Activity) {
                // A context that is not an Activity has no task to join, so starting an activity
                // from it needs a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

}
