/*
 * Reads the named keys of the order map once, at construction. A missing key becomes an empty
 * string, so checks must test for emptiness, not null.
 */
package v5

/** Pay parameters of an order for [channel] (0 WeChat, 1 Alipay), as the backend sends them. */
class PayRequest(val channel: Int, data: Map<String, String>) {
    val aliPayParams = data["aliPayParams"].orEmpty()
    val appId = data["appId"].orEmpty()
    val partnerId = data["partnerId"].orEmpty()
    val prepayId = data["prepayId"].orEmpty()
    val packageValue = data["packageValue"].orEmpty()
    val nonceStr = data["nonceStr"].orEmpty()
    val timeStamp = data["timeStamp"].orEmpty()
    val sign = data["sign"].orEmpty()
}
