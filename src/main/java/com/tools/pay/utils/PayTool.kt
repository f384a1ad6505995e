/*
 * Sends a GET to app/ip on the pay backend; any answer other than code 200, including a failed
 * call, means no.
 */
package com.tools.pay.utils

import com.tools.pay.net.PayApi

object PayTool {
    /** Asks the pay backend whether the client's address may pay; false when it can't be reached. */
    suspend fun checkIp(): Boolean = PayApi.call<Any>("app/ip", null, Any::class.java).code == 200
}
