/*
 * Both channels default to 1, so a missing field or DEFAULT leaves them on; any other value
 * switches a channel off.
 */
package model

/** Which pay channels the backend offers (1 = on). */
class ChannelConfig(val wxPay: Int = 1, val aliPay: Int = 1) {
    val isWxPayEnabled get() = wxPay == 1
    val isAliPayEnabled get() = aliPay == 1

    companion object {
        val DEFAULT = ChannelConfig()
    }
}
