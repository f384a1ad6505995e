package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Request
import t5.ApiConfig
import t5.LoadingDialog
import t5.MessageDialog
import com.tools.pay.PayCallback
import t5.PayConfig
import com.tools.pay.SkuListCallback
import t5.ToastUtil
import u5.Sku
import u5.UserInfo
import w5.ReportInitializer

@SuppressLint("StaticFieldLeak")
internal object PaySdk {
    lateinit var context: Context
    lateinit var payConfig: PayConfig

    val vipFlow: MutableStateFlow<UserInfo?> = VipStore.userInfoFlow

    fun clearVipState() {
        VipStore.vipState.value = null // 清空用户信息
        VipLocalInfo.vipEditor.clear().commit()     // 删除本地保存的会员信息
    }

    fun init(context: Context, payConfig: PayConfig) {
        this.context = context.applicationContext
        ApiConfig.apiKey = payConfig.apiKey()
        this.payConfig = payConfig
        // 初始化会员信息
        VipStore.scope.launch {
            VipStore.InitVipJob() // 初始化会员信息
        }
        VipStore.scope.launch {
            VipStore.LoadConfigJob() // 加载配置
        }
        ReportInitializer.getInstance().init(context)
    }

    fun isVip(): Boolean {
        return vipFlow.value?.isVip() ?: VipLocalInfo.isVip // 优先读取内存数据
    }


    private var dialog: LoadingDialog? = null


    private fun <T> reportAndNotifyFailure(
        activity: Activity,
        item: T,
        message: String,
        errorCode: Int,
        reportEvent: String,
        payFail: ((item: T, errorCode: Int, message: String) -> Unit)?
    ) {
        dismissDialog(activity)
        FunReportSdk.b().f(reportEvent)
        payFail?.invoke(item, errorCode, message) ?: run {
            MessageDialog(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show()
        }
    }

    private fun dismissDialog(activity: Activity) {
        payConfig.reset()
        dialog?.dismiss()
        dialog = null
    }

    private fun showPaySuccessToast() {
        ToastUtil.show(context.getString(R.string.pay_sdk_pay_success))
    }

    private fun showLoadingDialog(activity: Activity) {
        payConfig.reset()
        if (dialog == null) {
            dialog = dialog ?: LoadingDialog(activity)
        }
        dialog?.show()
    }


    fun getPayChannelName(payChannel: Int): String {
        return when (payChannel) {
            0 -> "微信" // 微信支付
            1 -> "支付宝" // 支付宝支付
            else -> "" // 未知渠道返回空字符串
        }
    }

    suspend fun fetchSkuList(): List<Sku> {
        return suspendCancellableCoroutine { cont ->
            val request = Request.Builder()
                .url("https://pay.example/api/v1/sku/skuAll")
                .get()
                .build()
            getHttpClient().newCall(request).enqueue(SkuListCallback(cont))
        }
    }

    fun pay(activity: FragmentActivity, sku: Sku, paySuccess: ((Sku) -> Unit)? = null, payFail: ((sku: Sku, errorCode: Int, message: String?) -> Unit)? = null) {
        activity.lifecycleScope.launch {

            // 显示加载对话框
            showLoadingDialog(activity)

            // 下单
            val body = mapOf("skuId" to sku.id, "payType" to 1)

            val order = suspendCancellableCoroutine { cont ->
                val request = Request.Builder()
                    .url("https://pay.example/api/v1/sku/payment/pay")
                    .post(body.toJsonRequestBody())
                    .build()
                getHttpClient().newCall(request).enqueue(PayCallback(cont))
            }

            if (order == null) {
                reportAndNotifyFailure(activity, sku, activity.getString(R.string.pay_sdk_failed_to_pay_no_order), -3, "pay_vip_fail_order", payFail)
                return@launch
            }

            val payResult = VipStore.pay(activity, order, sku.channel)
            when (payResult) {
                -2 -> {
                    reportAndNotifyFailure(activity, sku, context.getString(R.string.pay_sdk_failed_to_pay_user_cancel), payResult, "pay_vip_fail_cancel", payFail)
                }

                -4 -> {
                    reportAndNotifyFailure(activity, sku, context.getString(R.string.pay_sdk_failed_not_install, getPayChannelName(sku.channel)), payResult, "pay_vip_fail_not_install_${sku.channel}", payFail)
                }

                0 -> {
                    vipFlow.value = vipFlow.value?.copy(vipStatus = 1)
                    dismissDialog(activity)
                    payConfig.callbacks()?.onPaySuccess()?.let { action ->
                        action(sku)
                    }
                    FunReportSdk.b().f("pay_vip_suc")
                    withContext(Dispatchers.IO) {
                        loadVipInfo();
                    }
                    if (paySuccess == null) {
                        showPaySuccessToast()
                    } else {
                        paySuccess(sku)
                    }
                }

                else -> {
                    reportAndNotifyFailure(activity, sku, context.getString(R.string.pay_sdk_failed_to_pay), payResult, "pay_vip_fail_other", payFail)
                }
            }
        }
    }



    suspend fun loadVipInfo(): UserInfo {
        return VipStore.fetchVipInfo()
    }
}
