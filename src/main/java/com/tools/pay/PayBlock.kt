/*
 * Requests a pay order through PayApi, passes any returned order to PayCore.callPay with the
 * activity and channel, and writes the resulting code into result for the caller.
 */
package com.tools.pay

import androidx.fragment.app.FragmentActivity
import com.tools.pay.net.PayApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 支付的 block
 *
 * 功能：请求订单后调端内支付能力，请求失败时结果码为 201
 *
 * @param scope 拿到结果后要结束的协程
 * @param activity 承载支付能力的页面
 * @param result 获取当前的支付后的回调码
 */
internal suspend fun payBlock(
    scope: CoroutineScope,
    payInfo: String,
    channel: Int,
    isInspection: Boolean,
    useOnline: Boolean,
    result: Ref.IntRef,
    activity: FragmentActivity
) {
    result.element = PayApi.requestPayOrder(payInfo, channel, isInspection, useOnline)?.let({ payRequest ->
        PayCore.callPay(activity, payRequest, channel)
    }) ?: run {
        201
    }
    // Cancelling scope only after result is written ends the caller's coroutine with the code
    // already set.
    scope.cancel()
}
