/*
 * Runs an Alipay PayTask for payInfo on the IO dispatcher, then maps its resultStatus to a status
 * code and emits it to PayCore.resultFlow on the main thread.
 */
package com.tools.pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.tools.pay.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付的 block
 *
 * 功能：拿着 orderString 调用 pay sdk，等待结果后在主线程把结果码发到 resultFlow
 */
internal suspend fun payByAliBlock(
    activity: FragmentActivity,
    payInfo: String
) {
    var returnStatus = ""
    withContext(Dispatchers.IO) {
        // runCatching swallows SDK failures, so returnStatus keeps its initial value and the code
        // below becomes 202.
        runCatching {
            val alipay = PayTask(activity)
            val result = alipay.payV2(payInfo, true)
            LogUtils.log("aliPay result $result")
            returnStatus = result["resultStatus"] ?: ""
        }
    }
    withContext(Dispatchers.Main) {
        val statusCode = kotlin.run {
            // 9000 maps to 200 and 6001 to 203; any other status, including a missing one, maps to
            // 202.
            when (returnStatus) {
                "9000" -> {
                    200
                }
                "6001" -> {
                    203
                }
                else -> {
                    202
                }
            }
        }
        // tryEmit never suspends; a null resultFlow means nothing is emitted.
        PayCore.resultFlow?.tryEmit(statusCode)
    }
}
