/*
 * Runs WeChat and Alipay payments and keeps the current user's info and VIP flag up to date. pay
 * creates an order through PayApi and hands its data to callPay. callPay picks the channel, and
 * each pay method installs a fresh one-slot resultFlow. callPay then waits on a collector that
 * takes the first code and clears the flow. The codes are 200 for success, 202 for failure or an
 * unsupported channel, and 204 when the needed app is missing.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.common.Storage
import com.tools.pay.net.PayApi
import com.tools.pay.ui.ChannelDialog
import com.tools.pay.utils.PackageUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import v5.PayRequest
import u5.UserInfo

@SuppressLint("StaticFieldLeak")
object PayCore {
    /**
     * Never cancelled, so the launches in initData outlive any screen and run on the main thread.
     */
    private val scope: CoroutineScope = MainScope()

    /**
     * Created on first access, so PaySdk.application and PaySdk.config must already be set by
     * then.
     */
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(PaySdk.application, PaySdk.config.wxAppId)
    }

    /**
     * 用户信息，数据变化即可响应
     */
    val userLiveData = MutableLiveData<UserInfo?>()

    /*================支付结果回调================*/
    internal var resultFlow: MutableSharedFlow<Int>? = null

    /*==========初始化数据==========*/

    fun initData() {
        //拉取支付服务端配置
        scope.launch {
            PayApi.queryPayChannelConfig()?.let {
                Storage.setPayChannelConfig(it)
            }
        }
        //拉取用户信息（vip等）
        scope.launch {
            queryUser()
        }
    }

    /*==========支付==========*/

    /**
     * 支付
     * @param activity 上下文
     * @param payReq 支付数据
     * @param payChannel 支付通道
     */
    suspend fun callPay(activity: FragmentActivity, payReq: PayRequest, payChannel: Int): Int {
        // Channel 0 is WeChat and 1 is Alipay; any other value returns 202 before any flow is
        // created.
        when (payChannel) {
            0 -> {
                if (!wxApi.isWXAppInstalled) return 204
                payByWeChat(payReq)
            }

            1 -> {
                val s = payReq.aliPayParams
                // A gateway URL is opened as a signing page in the Alipay app, while any other
                // string goes to the SDK's PayTask.
                if (s.startsWith("https://openapi.alipay.com/gateway.do?")) {//支付宝有2种支付唤端方式，需要做个支付宝app的判断
                    if (!PackageUtils.isAppInstalled(PaySdk.application, "com.eg.android.AlipayGphone")) return 204
                    openAliCyclePaySignPage(activity, s)
                } else {
                    payByAli(activity, payReq.aliPayParams)
                }
            }

            else -> {
                return 202//不支持其他支付方式
            }
        }
        // Stays 202 if the collector is cancelled before a code arrives, for example when the
        // activity is destroyed.
        var code = 202//最终支付结果的code
        // Only WeChat and Alipay set resultFlow; the WeChat result comes from RealWXEntryActivity
        // through WxPayState.payFlow.
        if (resultFlow != null) {
            // Because the flow has a replay slot, a code emitted before this collector subscribes
            // is still delivered.
            val job = activity.lifecycleScope.launch {
                resultFlow?.collectLatest { payCode ->
                    code = payCode
                    resultFlow = null//既然已经得出了支付结果就不需要监听了，
                    cancel()//停止注册的监听即可
                }
            }
            // Suspends until the collector cancels itself after the first code, or until the
            // activity's scope ends.
            job.join()
        }
        return code
    }

    /** 使用支付宝APP支付 */
    private fun openAliCyclePaySignPage(activity: FragmentActivity, data: String) {
        //利用SharedFlow “响应慢、阻塞”的特点，以实现“等待结果”的功能
        resultFlow = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
        try {
            val uri = Uri.parse("alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=${data.removePrefix("https://openapi.alipay.com/gateway.do?")}")
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            //跳转后无法得知结果，回到页面时只能认为支付失败
            activity.lifecycleScope.launchWhenResumed {
                resultFlow?.emit(202)
            }
        } catch (e: Exception) {
            // Covers startActivity failing, for example when no app handles the scheme; the free
            // buffer slot lets tryEmit succeed without suspending.
            resultFlow?.tryEmit(202)
        }
    }

    /** 支付宝支付 */
    private fun payByAli(activity: FragmentActivity, data: String) {
        //利用SharedFlow “响应慢、阻塞”的特点，以实现“等待结果”的功能
        resultFlow = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
                PayTask(activity).payV2(data, true)
            }
            // Only resultStatus "9000" maps to 200; every other status, including a missing one,
            // maps to 202.
            resultFlow?.emit(if (result["resultStatus"] == "9000") 200 else 202)
        }
    }

    /** 微信支付 */
    private fun payByWeChat(payReq: PayRequest) {
        //利用SharedFlow “响应慢、阻塞”的特点，以实现“等待结果”的功能
        resultFlow = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
        // Both fields must be set before sendReq, so the WeChat callback side can emit into the
        // same flow that callPay waits on.
        WxPayState.api = wxApi
        WxPayState.payFlow = resultFlow
        PayReq().apply {
            appId = payReq.appId
            partnerId = payReq.partnerId
            prepayId = payReq.prepayId
            packageValue = payReq.packageValue
            nonceStr = payReq.nonceStr
            timeStamp = payReq.timeStamp
            sign = payReq.sign
        }.also {
            wxApi.sendReq(it)
        }
    }

    /**
     * 查询用户
     */
    suspend fun queryUser(): UserInfo? {
        // A successful query posts the user asynchronously and updates the cached VIP flag.
        PayApi.queryUser()?.let {
            userLiveData.postValue(it)
            Storage.isVip = it.isVip//更新本地缓存
            return it
        }
        // This assigns value directly, so a failed query must run on the main thread.
        userLiveData.value = null
        Storage.isVip = false
        return null
    }

    /**
     * A non-200 server code is returned as is, and a 200 response with null data leaves the result
     * at 202.
     */
    suspend fun pay(activity: FragmentActivity, payOrderId: String, payChannel: Int, isTrial: Boolean, isSub: Boolean): Int {
        val code = Ref.IntRef()
        code.element = 202
        val job = activity.lifecycleScope.launch {
            PayApi.createPayOrder(payOrderId, payChannel, isTrial, isSub).let {
                if (it.code != 200) {
                    code.element = it.code
                    return@launch
                }
                it.data?.apply {
                    code.element = PayCore.callPay(activity, PayRequest(payChannel, this), payChannel)
                }
            }
        }
        job.join()
        return code.element
    }


    /**
     * 选择支付方式
     */
    suspend fun selectPayChannel(activity: FragmentActivity): Int {
        val config = Storage.getPayChannelConfig()
        // Example: WeChat enabled and Alipay disabled returns 0; WeChat disabled returns 1 even if
        // Alipay is also disabled.
        if (!config.isWxPayEnabled || !config.isAliPayEnabled) return if (config.isWxPayEnabled) 0 else 1
        val flow = MutableSharedFlow<Int>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        // The dialog callback emits the chosen channel without suspending, and DROP_OLDEST keeps
        // only the latest choice.
        ChannelDialog(activity) {
            flow.tryEmit(it)
        }.show()
        val result = Ref.IntRef()
        result.element = -1
        val job = activity.lifecycleScope.launch {
            result.element = flow.first()
        }
        // Waits for the user's pick; -1 comes back if the activity's scope is cancelled first.
        job.join()
        return result.element
    }
}
