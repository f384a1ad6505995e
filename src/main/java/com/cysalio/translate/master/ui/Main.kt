/*
 * Hosts the app's main screen. On creation it installs one home fragment chosen by the configured
 * main style, then starts audio, purchase syncing and event observers. Users without VIP are sent
 * to the Vip screen at launch, and launch reporting plus opening any incoming URI wait until the
 * activity resumes after a pause. VIP users get a VIP refresh and are reported at once. On the
 * Honor channel the VIP check runs only from the payment SDK's init callback, and each resume
 * re-queries Huawei or Honor purchases when a purchase time was recorded but VIP is not set.
 */
package com.cysalio.translate.master.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleDestroyedException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import channel.ChannelCheck
import com.cysalio.translate.master.ui.vip.Vip
import com.tools.app.R
import com.tools.app.AppEvent
import com.tools.app.EventKeys
import com.tools.app.audio.AudioManager
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.base.AppSettings
import com.tools.app.common.Data
import com.tools.app.common.UiUtils
import com.tools.app.common.getMainStyle
import com.tools.app.common.mainStyle2
import com.tools.app.common.mainStyle3
import com.tools.app.common.mainStyle4
import com.tools.app.common.mainStyle5
import com.tools.app.common.mainStyle6
import com.tools.app.common.mainStyle7
import com.tools.app.common.mainStyle8
import com.tools.app.databinding.ActivityMainBinding
import com.tools.app.flowbus.observeEvent
import com.tools.app.request.defaultTranslator
import com.tools.app.ui.DocActivity
import com.tools.app.ui.HomeFragment
import com.tools.app.ui.HomeFragment6
import com.tools.app.ui.MainFragment
import com.tools.app.ui.MainFragment2
import com.tools.app.ui.MainFragment3
import com.tools.app.ui.MainFragment4
import com.tools.app.ui.MainFragment8
import com.tools.app.v7ui.activity.MainFragment7
import com.tools.pay.PaySdk
import com.tools.pay.platform.Honor
import com.tools.pay.platform.Huawei
import com.xhroi.report.sdk.XHReportSdk
import com.tools.pay.platform.initialize
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import prompt.PayPrompt
import com.tools.app.common.showToast
import com.tools.app.common.onAppEvent

class Main : BaseActivity() {
    companion object {
        /**
         * Puts the optional uri and type on the intent. NEW_TASK is added only for a non-Activity
         * context, because Android requires a new task when an activity is started from outside an
         * Activity.
         */
        fun start(context: Context, uri: Uri? = null, type: String? = null) {
            val intent = Intent(context, Main::class.java).apply {
                setDataAndType(uri, type)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    override fun isFullScreen() = true

    override fun isLightStatusBar() = true

    private var currentFragment: BaseFragment? = null
    /**
     * Unmatched styles fall back to MainFragment. commitNow applies the replace synchronously, so
     * the fragment is attached before onCreate goes on to initData.
     */
    private fun setupFragment() {
        currentFragment =
            when (getMainStyle()) {
                mainStyle2() -> MainFragment2()
                mainStyle3() -> MainFragment3()
                mainStyle4() -> MainFragment4()
                mainStyle5() -> HomeFragment()
                mainStyle6() -> HomeFragment6()
                mainStyle7() -> MainFragment7()
                mainStyle8() -> MainFragment8()
                else -> MainFragment()
            }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, currentFragment!!, "Main")
            .commitNowAllowingStateLoss()
    }

    private var lastBackPressTime = 0L
    /**
     * The fragment may consume the press first. Otherwise two presses within 2000 ms exit. A press
     * at t=10000 shows the toast, a press at 11500 (1500 ms later) exits, and one at 12500 (2500
     * ms later) toasts again. Because the initial value is 0, the first press always toasts.
     */
    override fun onBackPressed() {
        if (currentFragment?.handleBackPressed() == true) return

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            showToast(R.string.click_again_to_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede setupFragment so that fragment_container exists in the inflated layout.
        setContentView(binding.root)
        setupFragment()
        initData()
    }

    private fun initData() {
        AppSettings.launchFlag = false
        AudioManager.init()
        lifecycleScope.launch {
            // syncPurchases reruns each time the activity reaches RESUMED, and the block is
            // cancelled whenever the activity drops below that state.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PaySdk.syncPurchases()
            }
        }
        if (ChannelCheck.isHonor()) {
            // The callback ignores both of its arguments, so showVipIfNot runs whatever values the
            // Honor initialization reports.
            PaySdk.let {
                it.initialize(
                    getString(R.string.honor_app_id),
                    getString(R.string.honor_cp_id),
                ) { _, _ ->
                    showVipIfNot()
                }
            }
        } else {
            showVipIfNot()
        }
        // The payment prompt is shown on the main thread, and only while PaySdk is not ready.
        observeEvent(EventKeys, isCallbackOnMain = true) {
            if (!PaySdk.isReady()) {
                PayPrompt.show(this@Main)
            }
        }
        observeEvent(AppEvent) {
            onAppEvent(this@Main)
        }
    }

    override fun onDestroy() {
        defaultTranslator.release()
        AudioManager.release()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that handleIntentData reads the new URI rather than the
        // launch intent's.
        setIntent(intent)
        handleIntentData()
    }

    private fun showVipIfNot() {
        if (!Data.isVip()) {
            lifecycleScope.launch {
                // addObserver replays events up to the current state, so an ON_RESUME replayed or
                // delivered before any pause is ignored. Only a resume that follows a pause, such
                // as returning from the Vip screen, counts.
                var isPaused = false
                // Waits for the first resume that follows a pause, then reports the launch
                suspendCancellableCoroutine { continuation ->
                    val observer =
                        object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                when (event) {
                                    Lifecycle.Event.ON_PAUSE -> {
                                        isPaused = true
                                    }

                                    Lifecycle.Event.ON_RESUME -> {
                                        if (isPaused) {
                                            lifecycle.removeObserver(this)
                                            // runCatching turns an exception from reportLaunch
                                            // into a failed resumption instead of letting it
                                            // escape the observer callback.
                                            continuation.resumeWith(runCatching { reportLaunch() })
                                        }
                                    }

                                    Lifecycle.Event.ON_DESTROY -> {
                                        lifecycle.removeObserver(this)
                                        // If the activity is destroyed before that resume, the
                                        // wait ends with an exception and reportLaunch is never
                                        // called.
                                        continuation.resumeWithException(LifecycleDestroyedException())
                                    }

                                    else -> {}
                                }
                            }
                        }
                    lifecycle.addObserver(observer)
                    // Removes the observer if the coroutine is cancelled first, so it is not left
                    // registered.
                    continuation.invokeOnCancellation {
                        lifecycle.removeObserver(observer)
                    }
                }
            }
            // lifecycleScope dispatches on Main.immediate. When this runs on the main thread, the
            // coroutine above registers its observer before this start call pauses the activity.
            Vip.start(this, Vip.defaultSource())
        } else {
            // The VIP refresh runs asynchronously and does not delay reporting.
            lifecycleScope.launch {
                Data.refreshVip()
            }
            reportLaunch()
        }
    }

    override fun onResume() {
        super.onResume()
        val purchaseTime = AppSettings.purchaseTime
        // A purchaseTime of 0 or less means no purchase was recorded. A recorded time without VIP
        // triggers a channel-specific query from that time, and syncPurchases runs only if the
        // query returns something. Other channels do nothing here.
        if (purchaseTime > 0 && !Data.isVip()) {
            if (ChannelCheck.isHuawei()) {
                lifecycleScope.launch {
                    val inAppPurchaseData = Huawei.queryPurchases(AppSettings.purchaseTime)
                    if (inAppPurchaseData.isNotEmpty()) {
                        PaySdk.syncPurchases()
                    }
                }
            } else if (ChannelCheck.isHonor()) {
                lifecycleScope.launch {
                    val productPurchases = Honor.queryPurchases(AppSettings.purchaseTime)
                    if (productPurchases.isNotEmpty()) {
                        PaySdk.syncPurchases()
                    }
                }
            }
        }
    }

    private fun reportLaunch() {
        // Opens the incoming document before starting the report SDK.
        handleIntentData()
        XHReportSdk.getInstance().start()
    }

    private fun handleIntentData(): Boolean {
        // Returns true only when the current intent carries a data URI, which is then forwarded to
        // DocActivity.
        val intent = intent ?: return false
        val intentUri = intent.data ?: return false
        DocActivity.start(this, intentUri)
        return true
    }
}
