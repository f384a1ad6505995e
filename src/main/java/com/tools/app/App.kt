/*
 * Process-wide Application that stores itself in instance, gives WebView a per-process data
 * directory suffix, initializes MMKV and activity lifecycle logging, and then runs initApp only
 * when StartupChecker is ready and the privacy terms have been accepted. initApp starts the report
 * SDK first; its success callback starts TalkingData and analytics and posts ReportReadyEvent,
 * while initApp also calls both initializers itself. The pay SDK receives an avatar loader, a
 * navigator for the agreement pages and a refund handler. TalkingData, analytics and the OAID
 * returned to the report SDK depend on isPremiumUser.
 */
package com.tools.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView

import androidx.multidex.MultiDexApplication

import analytics.AnalyticsManager
import com.`fun`.report.sdk.FunReportSdk
import com.cysalio.translate.master.R
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import com.tools.app.common.AppPreferences
import com.tools.app.common.CacheCleaner
import com.tools.app.common.Data
import com.tools.app.common.TranslateConfig
import com.tools.app.common.UIHelper
import com.tools.app.common.isPremiumUser
import com.tools.app.common.openPrivacyPolicy
import com.tools.app.common.openUserAgreement
import com.tools.app.flowbus.FlowBus
import com.tools.app.utils.Logger
import com.tools.app.utils.StartupChecker
import com.tools.pay.PaySdk

import device.DeviceInfo
import com.tools.app.dialog.MessageDialog
import org.json.JSONObject
import pay.PayConfig
import pay.PayEnv
import pay.PayResultListener
import pay.PayUiConfig
import u5.UserInfo
import report.DeviceIdProvider
import report.ReportCallback
import report.ReportConfig
import report.ReportError
import token.TokenUtil

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import com.tools.app.common.UiUtils
import com.tools.app.common.executor

class App : MultiDexApplication() {
    private var initialized = false

    /**
     * Reached both from the report SDK's success callback and on the executor from initApp, so it
     * can run more than once and off the main thread.
     */
    private fun initAnalytics() {
        if (!isPremiumUser()) {
            return
        }
        AnalyticsManager.getInstance().init(
            this, DeviceInfo.getDeviceId(this), TokenUtil.getToken(
            this
        )
        )
    }

    private fun initFunReport() {
        // A stored token sets the hasToken flag for the report config and notifies AppPreferences.
        val tokenData = TokenUtil.getTokenInfo(this)
        val hasToken = tokenData != null
        if(tokenData != null) {
            AppPreferences.onTokenExists()
        }
        val token = TokenUtil.getToken(this)
        // 不在日志中输出token原文
        Logger.info("tk: ${if (token.isNullOrEmpty()) "" else "***"}")
        val config = ReportConfig.Builder().token(token).autoReport(true).hasToken(hasToken).callback(object : ReportCallback {
            // Returns false for every config payload.
            override fun onConfig(json: JSONObject) = false

            override fun onMessage(msg: String?) {

            }

            // The success callback repeats the TalkingData and analytics setup that initApp also
            // starts, then notifies listeners through FlowBus.
            override fun onSuccess() {
                // 初始化TalkingData
                initTalkingData()

                // 初始化统计SDK
                initAnalytics()

                FlowBus.post(ReportReadyEvent)
            }

            override fun onError(error: ReportError) {
            }

        }).idProvider(object : DeviceIdProvider {
            // IMEI and MAC are always empty; the OAID is empty unless isPremiumUser is true.
            override fun getImei(): String? = ""

            override fun getDeviceId(): String? = DeviceInfo.getDeviceId(this@App)

            override fun getOaid(): String? = if (isPremiumUser()) DeviceInfo.getOaid(this@App) else ""

            override fun getMac(): String? = ""

        }).debug(false).build()
        FunReportSdk.getInstance().init(this, config)
    }

    private fun initPaySdk() {
        // The avatar loader uses the current user's avatar url and falls back to the bundled
        // avatar drawable when the user is absent or the url is empty.
        PaySdk.init(this, PayConfig(false, null, false, PayUiConfig({ imageView ->
            val avatarUrl = (Data.userFlow().value as? UserInfo)?.getAvatar() ?: ""
            if (avatarUrl.isNotEmpty()) {
                UiUtils.loadImage(imageView, avatarUrl, R.drawable.avatar)
            } else {
                imageView.setImageResource(R.drawable.avatar)
            }
        }, intentNavigator = { to ->
            if (to == "user_agreement") {
                openUserAgreement(this@App)
            } else if (to == "privacy") {
                openPrivacyPolicy(this@App)
            }
        }, refundHandler = { context, item ->
            if (item.getType() != 5) false
            else if (item.getDays() < 365) false
            else {
                // 提示联系邮件
                MessageDialog(context).setTitle(context.getString(R.string.apply_refund))
                    .setMessage(
                        context.getString(
                        R.string.contact_by_email,
                        context.getString(R.string.email)
                    )
                    )
                    .setPositiveButton(
                        context.getString(R.string.send)
                    ) { view ->
                        try {
                            // Started through the Application instance, which is not an activity,
                            // so FLAG_ACTIVITY_NEW_TASK is required; any failure, such as having
                            // no mail app, is swallowed.
                            val intent = Intent(Intent.ACTION_SENDTO)
                            intent.data = Uri.parse("mailto:${context.getString(R.string.email)}")
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            instance.startActivity(intent)
                        } catch (e: Throwable) {
                        }
                    }.show()
                // The refund is handled here only for type 5 items of at least 365 days; an item
                // with 364 days returns false.
                true
            }
        })), object : PayResultListener {
            // The status is refreshed on every result, whether it succeeded or failed.
            override fun onResult(success: Boolean, result: UserInfo?) {
                // 刷新会员状态
                Data.refresh()
            }
        })

        // The second argument is true exactly when PayEnv.debugFlag is null.
        UIHelper.init(this, null == PayEnv.debugFlag)
    }

    private fun initTalkingData() {
        if (!isPremiumUser()) {
            return
        }
        TalkingDataSDK.init(this, getString(R.string.talking_data_id), "xiaomi", "")
        TalkingDataSDK.setReportUncaughtExceptions(true)
    }

    private fun registerLifecycleCallbacks() {
        // CacheCleaner is registered before the logging callbacks, so it receives each event
        // first.
        registerActivityLifecycleCallbacks(CacheCleaner)
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.logActivity("***### onActivityCreated", activity)
            }

            override fun onActivityStarted(activity: Activity) {
                Logger.logActivity("***### onActivityStarted", activity)
            }

            override fun onActivityResumed(activity: Activity) {
                Logger.logActivity("***### onActivityResumed", activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Logger.logActivity("***### onActivityPaused", activity)
            }

            override fun onActivityStopped(activity: Activity) {
                Logger.logActivity("***### onActivityStopped", activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                Logger.logActivity("***### onActivityDestroyed", activity)
            }

            // Saving state is not logged.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
        })
    }

    private fun reportFontScale() {
        val c = resources.configuration
        // The event name carries the scale, e.g. "font_scale_1.15".
        FunReportSdk.getInstance().onEvent("font_scale_${c.fontScale}")
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set here so AppContext is available before onCreate, and set again in onCreate.
        AppContext.init(this)
    }

    fun initApp() {
        initFunReport()

        Logger.init(this)

        // The previous default handler is handed to UncaughtHandler when it is installed.
        val ueh = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler(ueh))

        // 初始化TalkingData
        initTalkingData()

        // 初始化支付SDK
        initPaySdk()

        TranslateConfig.init()

        // 上报字体大小
        reportFontScale()

        // 在线程池中初始化统计SDK
        executor.execute(::initAnalytics)
        // Set at the end, after every SDK call above has been made.
        initialized = true
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
        // Application.getProcessName requires API 28; below that no suffix is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // If the current process is not the primary process,
            // Set a suffix for WebView data directory
            if (!TextUtils.equals(packageName, processName)) {
                // Android does not allow two processes to share a WebView data directory, and the
                // suffix must be set before any WebView is used in this process.
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // Initialized before the startup check below reads AppPreferences.
        MMKV.initialize(this)

        registerLifecycleCallbacks()

        // 满足启动条件时进行SDK初始化
        if (StartupChecker.isReady(this, null) && AppPreferences.privacyAccepted) {
            initApp()
        }
    }

    override fun onLowMemory() {
        Logger.d("Application onLowMemory")
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        Logger.d("Application onTrimMemory level=${level}")
        super.onTrimMemory(level)
    }

    companion object {
        /**
         * A notNull delegate throws IllegalStateException if instance is read before onCreate
         * assigns it.
         */
        private val instanceDelegate: ReadWriteProperty<Any?, App> = Delegates.notNull()
        /**
         * JvmStatic puts a static getInstance() on App for Java callers.
         */
        @get:JvmStatic
        var instance: App by instanceDelegate
    }

}
