/*
 * Holds global state that lives between starting a WeChat payment or login and the WeChat entry
 * activity receiving the response. The fields are set before a request is sent and read when the
 * response arrives, so they must be filled first. WxLoginCodeExchange runs once a login code
 * arrives: on success it stores the token and VIP flag and publishes the user on vipFlow,
 * otherwise it reports a failure.
 */
package com.tools.pay

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.common.Storage
import com.tools.pay.net.PayApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/** WeChat pay in progress: the API that sent it and where RealWXEntryActivity puts the result. */
object WxPayState {
    var api: IWXAPI? = null
    var payFlow: MutableSharedFlow<Int>? = null
}

/** WeChat login in progress; mode 0 exchanges the code with the pay backend, else hands it to [loginResultCallback]. */
object WxLoginState {
    var api: IWXAPI? = null
    var loginMode = 0
    var loginResultCallback: LoginResultCallback? = null
    /**
     * Cleared after every code exchange, so it must be set again before the next login.
     */
    var loginErrorCallback: LoginErrorCallback? = null

    interface LoginResultCallback {
        fun onSuccess(code: String)
        fun onError(code: Int, message: String)
    }

    fun interface LoginErrorCallback {
        fun onError(code: Int, message: String)
    }
}

/** Signs in to the pay backend with a WeChat auth code. */
class WxLoginCodeExchange(private val code: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resp = PayApi.login(0, code)
        val user = resp.data
        // Success needs both code 200 and user data; a 200 with no data counts as a failure.
        if (resp.code == 200 && user != null) {
            Storage.accessToken = user.token
            Storage.isVip = user.isVip
            PaySdk.vipFlow.value = user
        } else {
            WxLoginState.loginErrorCallback?.onError(resp.code, PaySdk.application.getString(R.string.pay_sdk_login_fail))
        }
        // Cleared on both outcomes, so an error callback never outlives one exchange.
        WxLoginState.loginErrorCallback = null
    }
}

/** Host hooks: a handler that also gets every WeChat intent and response. */
class PayComponents(var wxHandlerProvider: WxHandlerProvider? = null)

class WxHandlerProvider(val wxApiHandler: WxApiHandler?)

interface WxApiHandler {
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler)
    fun onResp(resp: BaseResp?)
}
