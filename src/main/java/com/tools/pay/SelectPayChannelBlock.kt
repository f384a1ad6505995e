package com.tools.pay

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 收银台页面的阻塞代码块
 *
 * 功能：一直阻塞到用户选择支付方式，把 payChannel 写入 result 后结束协程
 *
 * @param scope 收到支付方式后要结束的协程
 * @param flow 收银台页面，用户选择支付方式后的回调 flow
 * @param result 获取用户选择的支付方式
 */
internal suspend fun selectPayChannelBlock(
    scope: CoroutineScope,
    flow: MutableSharedFlow<Int>,
    result: Ref.IntRef
) {
    flow.collectLatest({ payChannel ->
        result.element = payChannel
        // Cancelling scope right after the first value is stored ends this collection, so later
        // channels are never written.
        scope.cancel()
    })
}
