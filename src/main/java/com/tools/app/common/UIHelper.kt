/*
 * Connects the phone-login SDK to the pay SDK's login. init configures the phone-login SDK with
 * app info, a secret, policy URLs and screen styles. showLogin registers a callback, picks which
 * bottom buttons to show, and opens the one-key login page. A tap on SMS or one-key login goes
 * through showPrivacyDialog, which asks for agreement only when the SDK reports it missing, and
 * then startPayLogin calls PaySdk.login with loginType 7 or 5. On success either path shows a
 * toast and runs the optional function, and each step is reported through FunReportSdk.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import com.callaren.phonelogin.PhoneLoginHelper
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.AppContext
import com.tools.app.base.BaseActivity
import com.tools.app.utils.Logger
import com.blankj.utilcode.util.SpanUtils
import com.tools.pay.PaySdk
import com.tools.pay.platform.PayContext
import com.tools.app.dialog.MessageDialog
import kotlinx.coroutines.launch
import n9.PayLoginListener
import u5.UserInfo
import s8.AppInfo
import s8.LoginConfig
import s8.LoginListener
import s8.PolicyUrls
import channel.ChannelCheck
import token.TokenUtil

object UIHelper {

    fun init(app: Application, debug: Boolean) {
        val token = TokenUtil.getToken(app)
        // The token from TokenUtil goes into AppInfo together with fixed package, version and
        // channel values; debug only reaches LoginConfig.
        val appInfo = AppInfo("com.cysalio.translate.master", 20009, "2.0.9", "xiaomi", token, "cn")
        PhoneLoginHelper.init(app, appInfo, false, LoginConfig(app.getString(R.string.phone_login_secret), debug), PolicyUrls(app.getString(R.string.vip_terms_url), app.getString(R.string.privacy_policy_url)))
        PhoneLoginHelper.setOneKeyUiLayout(R.style.OneKeyLogin)
        PhoneLoginHelper.setSmsUiStyle(R.style.CustomPhonePageStyle, R.style.CustomPnDialogStyle, R.style.CustomVerifyPageStyle)
    }

    fun showLogin(activity: ComponentActivity, function: (() -> Unit)? = null) {
        // The listener captures activity and function, so login results act on the activity that
        // opened this page.
        PhoneLoginHelper.setLoginCallBack(object : LoginListener() {
            override fun onSmsLoginClick(type: String) {
                super.onSmsLoginClick(type)
                // SMS taps pass loginType 7 and one-key taps pass 5; startPayLogin turns these
                // into its event prefix.
                showPrivacyDialog(activity, type, 7, function)
            }

            override fun onOneKeyLoginClick(type: String) {
                super.onOneKeyLoginClick(type)
                showPrivacyDialog(activity, type, 5, function)
            }

            override fun onLoginSuccess(type: String) {
                FunReportSdk.getInstance().onEvent("login_suc")
                Logger.e("PhoneLoginHelper onLoginSuccess type=$type")
                // refreshVip runs in the activity's lifecycleScope and is cancelled if the
                // activity is destroyed, while the toast and function run at once without waiting
                // for it.
                activity.lifecycleScope.launch {
                    Data.refreshVip()
                }
                showToast(R.string.login_success)
                function?.invoke()
            }

            override fun onLoginFail(type: String, code: String, reason: String, msg: String) {
                super.onLoginFail(type, code, reason, msg)
                FunReportSdk.getInstance().onEventWithParams("login_fail", mapOf("type" to type, "code" to code, "reason" to reason, "msg" to msg))
                Logger.e("PhoneLoginHelper onLoginFail type=$type code=$code reason=$reason msg=$msg")
                // The H3017 reason is checked before the type. Other failures that are not of type
                // sms_login show no toast and are only reported and logged.
                if (reason == "H3017") {
                    showToast(R.string.pay_sdk_login_both_vip)
                } else if ("sms_login" == type) {
                    showToast(R.string.failed_to_verify_sms_code)
                }
            }

            override fun onOneKeyLoginFail(aliCode: String, aliMsg: String) {
                super.onOneKeyLoginFail(aliCode, aliMsg)
                Logger.e("PhoneLoginHelper onOneKeyLoginPageFail $aliCode $aliMsg")
            }

            override fun onSmsCodeFail(code: String, reason: String, msg: String) {
                super.onSmsCodeFail(code, reason, msg)
                FunReportSdk.getInstance().onEventWithParams("sms_fail", mapOf("code" to code, "reason" to reason, "msg" to msg))
                showToast(R.string.failed_to_get_sms_code)
                Logger.e("PhoneLoginHelper onGetMsgAuthCodeFail $code $reason $msg")
            }

            override fun onUserClose(type: String) {
                FunReportSdk.getInstance().onEvent("login_close")
                Logger.e("PhoneLoginHelper onUserClose $type")
            }
        })
        // Each Pair repeats the same check in both positions, so the SMS and one-key buttons
        // follow canSmsLogin and canOneKeyLogin.
        PhoneLoginHelper.setBottomBtnShow(Pair(canSmsLogin(), canSmsLogin()), null, null, Pair(canOneKeyLogin(), canOneKeyLogin()))
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * True only when flag B is off, the channel enables SMS, and the user is not premium; a
     * premium user never gets the SMS button.
     */
    fun canSmsLogin(): Boolean {
        return isFlagBOff() && ChannelCheck.isSmsEnabled() && !isPremiumUser()
    }

    fun canOneKeyLogin(): Boolean {
        return isFlagAOff() && ChannelCheck.isOneKeyEnabled() && !isPremiumUser()
    }

    /**
     * Type sms_login reads the SMS privacy state and any other type reads the one-key state. If
     * agreement is already recorded, login starts at once.
     */
    private fun showPrivacyDialog(activity: Activity, type: String, loginType: Int, function: (()-> Unit)?) {
        val state = if (type == "sms_login") PhoneLoginHelper.getSmsPrivacyState() else PhoneLoginHelper.getOneKeyPrivacyState()
        if (state) {
            startPayLogin(activity, loginType, function)
            return
        }
        // Otherwise the login page is closed before the dialog opens, and the dialog cannot be
        // dismissed by touching outside it.
        PhoneLoginHelper.closeLoginPage()
        // Builds the message with clickable terms and privacy links in colorPrimary; each link
        // opens its page with the application context.
        val spannedText = SpanUtils()
            .append(getStringById(R.string.login_plz_read_and_agree)).append("\n")
            .append(getStringById(R.string.vip_terms)).setClickSpan(getColorCompat(com.mobile.auth.R.color.colorPrimary), false) {
                openVipTerms(AppContext.get())
            }
            .append(getStringById(R.string.and)).append(getStringById(R.string.privacy_policy)).setClickSpan(getColorCompat(com.mobile.auth.R.color.colorPrimary), false) {
                openPrivacyPolicy(AppContext.get())
            }
            .create()
        val dialog = MessageDialog(activity)
            .setMessage(spannedText)
            .setPositiveButton(getStringById(R.string.agree_and_continue)) {
                // Agreeing goes straight to startPayLogin with the same loginType and function.
                startPayLogin(activity, loginType, function)
            }
        dialog.show().setCanceledOnTouchOutside(false)
    }

    private fun startPayLogin(activity: Activity, loginType: Int, function: (()-> Unit)?) {
        // loginType 7 gives the prefix hn and anything else, such as 5, gives hw. The prefix names
        // the click, fail and success events, for example hn_login_suc.
        val source = if (loginType == 7) "hn" else "hw"
        FunReportSdk.getInstance().onEvent("${source}_login_click")
        PaySdk.login(
            PayContext(activity), loginType,
            object : PayLoginListener {
                override fun onStart() {
                    // The loading indicator appears and hides only when activity is a
                    // BaseActivity; other activities get only the toasts.
                    if (activity is BaseActivity) {
                        activity.showLoading(App.instance.getString(R.string.login_loading))
                    }
                }

                // The code, messageInfo and message are all reported, but only message is shown to
                // the user.
                override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
                    FunReportSdk.getInstance().onEventWithParams("${source}_login_fail", mapOf("code" to code, "messageInfo" to messageInfo, "message" to message))
                    if (activity is BaseActivity) {
                        activity.hideLoading()
                    }
                    showToast(message)
                }

                // result is not used here; success only reports the event, hides the loading
                // indicator, shows a toast and runs function.
                override fun onLoginSucceeded(result: UserInfo?) {
                    FunReportSdk.getInstance().onEvent("${source}_login_suc")
                    if (activity is BaseActivity) {
                        activity.hideLoading()
                    }
                    showToast(R.string.login_success)
                    function?.invoke()
                }
            }
        )
    }
}
