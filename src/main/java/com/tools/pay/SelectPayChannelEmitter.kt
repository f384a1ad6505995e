/*
 * Adapts a plain (Int) -> Unit callback onto flow, forwarding each selected pay channel with
 * non-suspending tryEmit.
 */
package com.tools.pay

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 统一用一个 flow，兜住从非阻塞事件到阻塞式事件的回调
 *
 */
internal class SelectPayChannelEmitter(
    private val flow: MutableSharedFlow<Int>
): (Int) -> Unit {

    override fun invoke(payChannel: Int) {
        flow.tryEmit(payChannel)
    }
}
