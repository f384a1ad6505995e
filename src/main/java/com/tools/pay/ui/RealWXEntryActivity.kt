/*
 * Receives WeChat SDK callbacks delivered to this activity and turns them into the library's own
 * payment and login results. On creation and on each new intent, the intent is passed to up to
 * three optional API objects: the pay state, the login state and a handler from the pay
 * components. Any of them may then call back onReq or onResp here. onResp maps payment responses
 * to numeric statuses emitted on a shared flow and login responses to one-shot callbacks, then
 * forwards the response and closes the activity.
 */
package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.tools.pay.WxLoginCodeExchange
import com.tools.pay.WxLoginState
import com.tools.pay.WxPayState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import u5.PayEventReporter
import com.tools.pay.utils.LogUtils

/**
 * Passes itself as the IWXAPIEventHandler, so the WeChat APIs report results through onReq and
 * onResp below.
 */
class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxPayState.api?.handleIntent(intent, this)
        WxLoginState.api?.handleIntent(intent, this)
        PaySdk.payComponents.wxHandlerProvider?.wxApiHandler?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent see this delivery, not the one
        // that created the activity.
        setIntent(intent)
        WxPayState.api?.handleIntent(intent, this)
        WxLoginState.api?.handleIntent(intent, this)
        // The external handler is given only a non-null intent, while the two state APIs receive
        // it unchecked.
        if (intent != null) {
            PaySdk.payComponents.wxHandlerProvider?.wxApiHandler?.handleIntent(intent, this)
        }
    }

    override fun onReq(req: BaseReq?) {
        // Requests are only logged, and the activity is not finished here.
        Log.e("PaySdk", "WXEntryActivity onReq ${req?.type}")
    }

    override fun onResp(resp: BaseResp?) {
        Log.e("PaySdk", "WXEntryActivity onResp ${resp?.type}")
        if (resp != null) {
            when (resp.type) {
                ConstantsAPI.COMMAND_PAY_BY_WX -> {
                    val payFlow = WxPayState.payFlow
                    // With no flow registered, the pay result is dropped apart from the final
                    // forwarding. For example, errCode -1 reports "pay_wx_fail_-1" and yields 202.
                    if (payFlow != null) {
                        // PayCore codes: 200 = success, 203 = cancelled, 202 = failed
                        val status = when (resp.errCode) {
                            0 -> {
                                PayEventReporter.report("pay_wx_suc")
                                200
                            }

                            -2 -> {
                                PayEventReporter.report("pay_wx_cancel")
                                203
                            }

                            else -> {
                                PayEventReporter.report("pay_wx_fail_${resp.errCode}")
                                202
                            }
                        }
                        // tryEmit does not suspend, so whether the status is delivered depends on
                        // the flow's capacity.
                        payFlow.tryEmit(status)
                    }
                }

                ConstantsAPI.COMMAND_SENDAUTH -> {
                    LogUtils.log("handleWxResponse errCode ${resp.errCode}")
                    // A send-auth response of another class gives null here and is ignored.
                    val authResp = resp as? SendAuth.Resp
                    if (authResp != null) {
                        when (authResp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> {
                                val code = authResp.code
                                // Login mode 0 exchanges the auth code in a coroutine
                                if (WxLoginState.loginMode == 0) {
                                    // A new MainScope is created on each call, and the launched
                                    // exchange is not tied to this activity, which finishes right
                                    // after. The result callback is neither called nor cleared on
                                    // this path.
                                    MainScope().launch(block = WxLoginCodeExchange(code))
                                } else {
                                    val callback = WxLoginState.loginResultCallback
                                    callback?.onSuccess(code)
                                    // Clearing the callback stops a later response from invoking
                                    // the same callback again.
                                    WxLoginState.loginResultCallback = null
                                }
                            }

                            // On cancel, both callbacks are notified: the error callback gets
                            // localized text and the result callback gets "cancel". Each is then
                            // cleared.
                            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                                val callback = WxLoginState.loginErrorCallback
                                callback?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL,
                                    PaySdk.application.getString(R.string.pay_sdk_login_cancel)
                                )
                                WxLoginState.loginErrorCallback = null
                                val resultCallback = WxLoginState.loginResultCallback
                                resultCallback?.onError(
                                    BaseResp.ErrCode.ERR_USER_CANCEL,
                                    "cancel"
                                )
                                WxLoginState.loginResultCallback = null
                            }

                            else -> {
                                // Every other code is passed through unchanged with a generic
                                // failure message.
                                val callback = WxLoginState.loginErrorCallback
                                callback?.onError(
                                    authResp.errCode,
                                    PaySdk.application.getString(R.string.pay_sdk_login_fail)
                                )
                                WxLoginState.loginErrorCallback = null
                                val resultCallback = WxLoginState.loginResultCallback
                                resultCallback?.onError(
                                    authResp.errCode,
                                    "wechat error"
                                )
                                WxLoginState.loginResultCallback = null
                            }
                        }
                    }
                }
            }
        }
        // Runs for every response, including null and unhandled types, after the handling above.
        PaySdk.payComponents.wxHandlerProvider?.wxApiHandler?.onResp(resp)
        // The activity closes after every response, whatever its type or outcome.
        finish()
    }
}
