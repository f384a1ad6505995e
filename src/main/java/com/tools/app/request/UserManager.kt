/*
 * Holds the signed-in user and drives WeChat sign-in. loginWithWeChat checks that the app is
 * installed, registers onAuthSuccess with WxLoginState and sends an auth request. The returned
 * code is posted to baseUrl on an IO coroutine, and the parsed result is saved to NetworkConfig
 * and userState before the stored callback runs on the main thread. userFlow merges userState with
 * the pay SDK's user flow. The HTTP client and the WeChat API are built lazily on first use, and
 * openCustomerService reuses that same API.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.cysalio.translate.master.R
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.app.App
import com.tools.app.base.NetworkConfig
import com.tools.app.common.gson
import com.tools.pay.PaySdk
import com.tools.pay.WxLoginState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.User
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.tools.app.common.showToast

object UserManager {
    /** WeChat login backend. */
    @JvmStatic var baseUrl = "https://api.example/api/v1/"

    private val okHttpClientLazy = lazy {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Built on the first read of wxApi, and the app id is registered before the API is returned,
     * so every caller gets a registered instance.
     */
    private val wxApiLazy = lazy {
        val appId = App.instance.getString(R.string.wx_app_id)
        val api = WXAPIFactory.createWXAPI(App.instance, appId)
        api.registerApp(appId)
        api
    }

    /**
     * Set by loginWithWeChat, then invoked and cleared on the main thread after a successful
     * login; a later login call replaces it.
     */
    private var callback: (() -> Unit)? = null

    /**
     * Seeded from NetworkConfig so a stored user is visible at start, with empty strings when
     * nothing is stored; it becomes null after logout.
     */
    private val userState = MutableStateFlow<User?>(
        User(
            email = NetworkConfig.lastEmail ?: "",
            uid = NetworkConfig.uid ?: ""
        )
    )

    /**
     * Only the in-memory state is cleared; NetworkConfig keeps its values, and isLoggedIn reads
     * those.
     */
    fun logout() {
        userState.value = null
    }

    /**
     * Emits null whenever the pay SDK user is null, whatever userState holds. Example: pay email
     * "a", remote email "b" gives a copy with email "b" and the remote uid; a remote email of ""
     * keeps the pay user's values.
     */
    val userFlow =
        combine(
            PaySdk.getMutableUserFlow(),
            userState
        ) { payUser: User?, remoteUser: User? ->
            var email: String? = payUser?.email
            var uid: String? = payUser?.uid
            if (remoteUser != null && remoteUser.email.isNotEmpty()) {
                email = remoteUser.email
                uid = remoteUser.uid
            }
            payUser?.copy(
                email = email ?: "",
                uid = uid ?: ""
            )
        }

    /**
     * Returns early with a toast when WeChat is missing, leaving callback unchanged. WxLoginState
     * is filled before sendReq so the entry activity can hand the code to onAuthSuccess; onError
     * does nothing, so callback stays set until a later success.
     */
    fun loginWithWeChat(callback: () -> Unit) {
        val api = wxApi
        if (!api.isWXAppInstalled) {
            val tips =
                App.instance.getString(R.string.please_install_app_first, "微信")
            showToast(tips)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "ai_translator"
        // The code comes back through com.tools.pay.ui.RealWXEntryActivity.
        WxLoginState.api = api
        WxLoginState.loginMode = 1
        WxLoginState.loginResultCallback = object : WxLoginState.LoginResultCallback {
            override fun onSuccess(code: String) = onAuthSuccess(code)
            override fun onError(code: Int, message: String) {}
        }
        api.sendReq(req)
        this.callback = callback
    }

    /**
     * A non-success status yields an empty body string, and any network or parse failure ends in
     * the catch, which shows a toast without invoking callback.
     */
    fun onAuthSuccess(code: String) {
        MainScope().launch(Dispatchers.IO) {
            try {
                val path = "${baseUrl}users/login?type=WeChat&invt=false&code=$code"
                val response = okhttp.newCall(
                    Request.Builder()
                        .url(path)
                        .post("".toRequestBody())
                        .build()
                ).execute()
                val responseStr = if (response.isSuccessful) {
                    response.body?.string() ?: ""
                } else {
                    response.close()
                    ""
                }
                val jsonObject = gson().fromJson(responseStr, JsonObject::class.java)
                val resultObject = jsonObject.getAsJsonObject("result")
                val name = resultObject.get("name").asString
                val avatar = resultObject.get("avatar").asString
                // The response's name is stored as the email and avatar as the uid; because name
                // is non-empty, userFlow then prefers these over the pay SDK's values.
                NetworkConfig.lastEmail = name
                NetworkConfig.uid = avatar
                userState.value = User(
                    email = name,
                    uid = avatar
                )

                // 回到主线程通知登录回调
                withContext(Dispatchers.Main) {
                    callback?.invoke()
                    callback = null
                }
            } catch (t: Throwable) {
                showToast(R.string.failed_to_bind_wx)
            }
        }
    }

    /**
     * Returns true only when both resources are non-empty, the installed WeChat reports a
     * supported API level at or above the threshold, and the request is sent. The resource is
     * split on commas into corpId and url; without a comma, params[1] throws, which is caught and
     * returns false.
     */
    fun openCustomerService(): Boolean {
        val url = App.instance.getString(R.string.wx_customer_service)
        val wxId = App.instance.getString(R.string.wx_app_id)
        var result = false
        if (url.isNotEmpty() && wxId.isNotEmpty()) {
            // 检测微信版本是否支持客服功能
            if (wxApi.wxAppSupportAPI < 0x2800073A) {
                result = false
            } else {
                try {
                    val params = url.split(",")
                    // 拉起微信添加客服
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = params[0]
                    req.url = params[1]
                    wxApi.sendReq(req)
                    result = true
                } catch (t: Throwable) {
                    result = false
                }
            }
        }
        return result
    }

    /**
     * Reads the persisted NetworkConfig email, not userState.
     */
    val isLoggedIn: Boolean
        get() = !NetworkConfig.lastEmail.isNullOrEmpty()

    private val okhttp: OkHttpClient
        get() = okHttpClientLazy.value

    val wxApi: IWXAPI
        get() = wxApiLazy.value

}
