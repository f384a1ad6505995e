/*
 * Holds process-wide pay state and drives login, logout, purchase and recharge flows against
 * PayApi. init must run first. It stores the application context, the config and the result
 * listener, then launches a user sync and a channel-config load. The user lives in vipFlow in
 * memory and is mirrored into Storage, and login, sync and logout update both. Every payment goes
 * through payFor, which shows a loading dialog, creates an order, hands it to PayCore and maps the
 * result. It then reports and notifies, and after a success it resyncs the user.
 */
package com.tools.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.`fun`.report.sdk.FunReportSdk
import com.tools.pay.common.Storage
import com.tools.pay.net.PayApi
import com.tools.pay.platform.PayContext
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ConfigInfo
import model.PayRecord
import model.RechargeOption
import model.User
import n9.PayLoginListener
import pay.PayConfig
import pay.PayResultListener
import t5.LoadingDialog
import t5.MessageDialog
import t5.ToastUtil
import u5.Sku
import u5.SubscriptionInfo
import u5.UserInfo

@SuppressLint("StaticFieldLeak")
internal object PaySdk {
    /**
     * Reading this or config before init throws UninitializedPropertyAccessException; init stores
     * the application context, never an activity.
     */
    lateinit var application: Context
    lateinit var config: PayConfig
    private var resultListener: PayResultListener? = null
    /**
     * MainScope runs on the main dispatcher with a supervisor job and is never cancelled here, so
     * init's work outlives any screen.
     */
    private val scope = MainScope()
    val payComponents = PayComponents()

    /** The pay user as the backend last answered; null until then or after logout. */
    val vipFlow: MutableStateFlow<UserInfo?> = MutableStateFlow(null)

    /** [vipFlow] for screens: VIP flag and coin balance. */
    val payStatus by lazy { vipFlow.asLiveData() }

    /**
     * Written from a coroutine and read from any thread through isReady. It stays false when the
     * config query returns null.
     */
    @Volatile
    private var ready = false

    fun clearVipState() {
        vipFlow.value = null // 清空用户信息
        Storage.isVip = false     // 删除本地保存的会员信息
        Storage.accessToken = ""
    }

    fun init(context: Context, config: PayConfig, listener: PayResultListener) {
        this.application = context.applicationContext
        this.config = config
        resultListener = listener
        // 初始化会员信息
        scope.launch { syncPurchases() }
        // Runs independently of the user sync above, so ready does not wait for the VIP state.
        scope.launch {
            PayApi.queryPayChannelConfig()?.let { // 加载配置
                Storage.setPayChannelConfig(it)
                ready = true
            }
        }
    }

    /** Whether the pay backend has answered since start. */
    fun isReady() = ready

    /**
     * Before the first sync or login answers, this falls back to the flag persisted by an earlier
     * session.
     */
    fun isVip(): Boolean {
        return vipFlow.value?.isVip ?: Storage.isVip // 优先读取内存数据
    }

    /**
     * clearVipState sets the token to an empty string, so a cleared session counts as logged out.
     */
    fun isLoggedIn() = !Storage.accessToken.isNullOrEmpty()

    /**
     * Each emission is mapped, and a null user stays null.
     */
    fun getMutableUserFlow(): Flow<User?> = vipFlow.map { u -> u?.let { User(uid = it.userId) } }

    /**
     * Any exception while reading wxApi is turned into false.
     */
    fun isWxInstalled(scene: Int) = runCatching { PayCore.wxApi.isWXAppInstalled }.getOrDefault(false)

    suspend fun fetchConfig(): ConfigInfo? = PayApi.queryConfig()

    suspend fun getSubscriptionInfo(): SubscriptionInfo? = PayApi.querySubscription()

    /** Signs in with the pay backend ([loginType] 5 Huawei, 7 Honor account). */
    fun login(context: PayContext, loginType: Int, listener: PayLoginListener) {
        listener.onStart()
        scope.launch {
            val resp = PayApi.login(loginType)
            val user = resp.data
            // Needs both code 200 and a non-null body. The token is saved before vipFlow changes,
            // so observers that see the user also see isLoggedIn true.
            if (resp.code == 200 && user != null) {
                Storage.accessToken = user.token
                vipFlow.value = user
                Storage.isVip = user.isVip
                listener.onLoginSucceeded(user)
                resultListener?.onResult(true, user)
            } else {
                // Passes the backend code and message along with a localized fallback text.
                listener.onLoginFailed(resp.code, resp.msg.orEmpty(), context.activity.getString(R.string.pay_sdk_login_fail))
                resultListener?.onResult(false, null)
            }
        }
    }

    /**
     * Local state is cleared only when the backend returns true; otherwise the token and VIP flag
     * stay.
     */
    suspend fun logout(): Boolean = PayApi.logout().also { if (it) clearVipState() }

    suspend fun unregister(): Boolean = PayApi.unregister().also { if (it) clearVipState() }

    private var dialog: LoadingDialog? = null
    private var payButton: WeakReference<View>? = null

    /** The button is disabled while a payment runs. */
    fun bindPayButton(view: View) {
        // Held weakly so this object does not keep the view alive after its screen is gone.
        payButton = WeakReference(view)
    }

    /**
     * Shared failure path: it dismisses the loading dialog, re-enables the button and logs the
     * event. A caller's payFail replaces the default message dialog.
     */
    private fun <T> reportAndNotifyFailure(
        activity: Activity,
        item: T,
        message: String,
        errorCode: Int,
        reportEvent: String,
        payFail: ((item: T, errorCode: Int, message: String) -> Unit)?
    ) {
        dismissDialog(activity)
        FunReportSdk.getInstance().onEvent(reportEvent)
        // invoke on a non-null callback returns Unit, so run executes only when payFail is null.
        payFail?.invoke(item, errorCode, message) ?: run {
            MessageDialog(activity)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.ok), null)
                .show()
        }
    }

    private fun dismissDialog(activity: Activity) {
        payButton?.get()?.isEnabled = true
        dialog?.dismiss()
        dialog = null
    }

    private fun showPaySuccessToast() {
        ToastUtil.show(application.getString(R.string.pay_sdk_pay_success))
    }

    /**
     * One dialog is reused until dismissDialog sets it to null, so the next payment builds a new
     * one for its own activity.
     */
    private fun showLoadingDialog(activity: Activity) {
        payButton?.get()?.isEnabled = false
        if (dialog == null) {
            dialog = dialog ?: LoadingDialog(activity)
        }
        dialog?.show()
    }


    /**
     * Fills the app-not-installed message, for example payType 1 gives the Alipay name.
     */
    fun getPayChannelName(payChannel: Int): String {
        return when (payChannel) {
            0 -> "微信" // 微信支付
            1 -> "支付宝" // 支付宝支付
            else -> "" // 未知渠道返回空字符串
        }
    }

    suspend fun fetchSkuList(): List<Sku> = PayApi.skuAll()

    suspend fun fetchRechargeOptions(): List<RechargeOption>? = PayApi.rechargeOptions()

    suspend fun queryPayRecords(): List<PayRecord>? = PayApi.payRecords()

    /** Pay sheet: the products of [channels] to choose from, then [pay]. */
    fun pay(activity: ComponentActivity, channels: IntArray) {
        // lifecycleScope cancels this work when the activity is destroyed.
        activity.lifecycleScope.launch {
            val skus = fetchSkuList().filter { it.payType in channels }
            // When no SKU matches the channels, only a toast is shown and no sheet opens.
            if (skus.isEmpty()) return@launch ToastUtil.show(activity.getString(R.string.pay_sdk_failed_to_pay_no_order))
            // Tapping row i pays skus[i]. For a host that is not a FragmentActivity, the tap does
            // nothing.
            AlertDialog.Builder(activity).setItems(skus.map { it.title }.toTypedArray()) { _, i -> (activity as? FragmentActivity)?.let { pay(it, skus[i]) } }.show()
        }
    }

    /**
     * Orders a quantity of 1.
     */
    fun pay(activity: FragmentActivity, sku: Sku, paySuccess: ((Sku) -> Unit)? = null, payFail: ((sku: Sku, errorCode: Int, message: String) -> Unit)? = null) =
        payFor(activity, sku, sku.payType, { PayApi.createOrder(sku.skuId, 1) }, paySuccess, payFail)

    /** Coins: an order for the recharge [option], paid through [channel] (0 WeChat, 1 Alipay); the balance is the backend's. */
    fun pay(activity: FragmentActivity, option: RechargeOption, channel: Int) =
        payFor(activity, option, channel, { PayApi.createRechargeOrder(option.id, channel) }, null, null)

    /**
     * Generic over T so that SKUs and recharge options share one flow; payType selects the PayCore
     * channel.
     */
    private fun <T> payFor(activity: FragmentActivity, sku: T, payType: Int, createOrder: suspend () -> Map<String, String>?, paySuccess: ((T) -> Unit)?, payFail: ((sku: T, errorCode: Int, message: String) -> Unit)?) {
        activity.lifecycleScope.launch {

            // 显示加载对话框
            showLoadingDialog(activity)

            // 下单
            val order = createOrder()

            // A null order is reported with error code -3 and never reaches PayCore.
            if (order == null) {
                reportAndNotifyFailure(activity, sku, activity.getString(R.string.pay_sdk_failed_to_pay_no_order), -3, "pay_vip_fail_order", payFail)
                return@launch
            }

            // PayCore codes: 200 paid, 203 cancelled, 204 app not installed, else failed.
            val payResult = when (PayCore.callPay(activity, v5.PayRequest(payType, order), payType)) {
                200 -> 0
                203 -> -2
                204 -> -4
                else -> -1
            }
            when (payResult) {
                -2 -> {
                    reportAndNotifyFailure(activity, sku, application.getString(R.string.pay_sdk_failed_to_pay_user_cancel), payResult, "pay_vip_fail_cancel", payFail)
                }

                -4 -> {
                    reportAndNotifyFailure(activity, sku, application.getString(R.string.pay_sdk_failed_not_install, getPayChannelName(payType)), payResult, "pay_vip_fail_not_install_$payType", payFail)
                }

                // The dialog closes before the user sync, so the UI is not blocked. The listener
                // gets the freshly synced user, which may be null.
                0 -> {
                    dismissDialog(activity)
                    FunReportSdk.getInstance().onEvent("pay_vip_suc")
                    val user = withContext(Dispatchers.IO) {
                        syncPurchases()
                    }
                    resultListener?.onResult(true, user)
                    // A caller's success callback replaces the default toast.
                    if (paySuccess == null) {
                        showPaySuccessToast()
                    } else {
                        paySuccess(sku)
                    }
                }

                else -> {
                    reportAndNotifyFailure(activity, sku, application.getString(R.string.pay_sdk_failed_to_pay), payResult, "pay_vip_fail_other", payFail)
                }
            }
        }
    }

    /** Reads the user's VIP state from the backend; no answer counts as not VIP. */
    suspend fun syncPurchases(): UserInfo? {
        // A null answer also clears vipFlow and stores isVip as false.
        val user = PayApi.queryUser()
        vipFlow.value = user
        Storage.isVip = user?.isVip == true
        return user
    }
}
