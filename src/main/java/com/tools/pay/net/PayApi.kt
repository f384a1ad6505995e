/*
 * Talks to the pay backend. Every endpoint goes through call, which builds the request on the IO
 * dispatcher, runs it on the shared HTTP client and parses the JSON envelope into Resp with the
 * caller's data type. The data helper keeps only the payload of a code-200 answer, so most
 * endpoints give null on any failure. createPayOrder and login return the whole Resp, so their
 * callers can read code and msg.
 */
package com.tools.pay.net

import com.google.gson.reflect.TypeToken
import com.tools.pay.getHttpClient
import com.tools.pay.net.gson.gson
import com.tools.pay.toJsonRequestBody
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChannelConfig
import model.ConfigInfo
import model.PayRecord
import model.RechargeOption
import okhttp3.Request
import t5.ApiConfig
import u5.Sku
import u5.SubscriptionInfo
import u5.UserInfo
import v5.PayRequest

/** The app's pay backend at [ApiConfig.baseUrl]; every answer is {"code":200,"msg":..,"data":..}. */
object PayApi {
    /**
     * Envelope of every answer. Its defaults (code -1, no msg, no data) are also what a failed or
     * unparseable call returns.
     */
    class Resp<T>(val code: Int = -1, val msg: String? = null, val data: T? = null)

    /** GET when [body] is null, else POST of JSON; a network or parse failure gives code -1. */
    suspend fun <T> call(path: String, body: Map<String, Any?>?, type: Type): Resp<T> = withContext(Dispatchers.IO) {
        val b = Request.Builder().url(ApiConfig.baseUrl + path)
        if (body != null) b.post(body.toJsonRequestBody())
        runCatching {
            getHttpClient().newCall(b.build()).execute().use {
                // getParameterized builds the full type Resp<type>, so Gson fills data with the
                // requested type rather than a generic map. An empty body makes Gson return null,
                // which also ends as Resp().
                gson.fromJson<Resp<T>>(it.body!!.string(), TypeToken.getParameterized(Resp::class.java, type).type)
            }
        }.getOrNull() ?: Resp()
    }

    /**
     * The anonymous TypeToken subclass keeps T's full generic type, such as List<Sku>, which the
     * reified parameter supplies at each call site. Any code other than 200 gives null.
     */
    private suspend inline fun <reified T> data(path: String, body: Map<String, Any?>? = null): T? =
        call<T>(path, body, object : TypeToken<T>() {}.type).takeIf { it.code == 200 }?.data

    /**
     * A failed call and an empty catalogue both give an empty list.
     */
    suspend fun skuAll(): List<Sku> = data<List<Sku>>("sku/skuAll").orEmpty()

    /** The order (pay parameters of the channel) for a SKU, or null. */
    suspend fun createOrder(skuId: Long, payType: Int): Map<String, String>? = data("sku/payment/pay", mapOf("skuId" to skuId, "payType" to payType))

    suspend fun createPayOrder(orderId: String, channel: Int, isTrial: Boolean, isSub: Boolean): Resp<Map<String, String>> =
        call("pay/order", mapOf("orderId" to orderId, "payType" to channel, "isTrial" to isTrial, "isSub" to isSub), object : TypeToken<Map<String, String>>() {}.type)

    suspend fun queryUser(): UserInfo? = data("user/info")

    suspend fun rechargeOptions(): List<RechargeOption>? = data("coin/options")

    suspend fun createRechargeOrder(optionId: Long, payType: Int): Map<String, String>? = data("coin/recharge", mapOf("optionId" to optionId, "payType" to payType))

    suspend fun payRecords(): List<PayRecord>? = data("pay/records")

    suspend fun queryPayChannelConfig(): ChannelConfig? = data("pay/channel")

    suspend fun querySubscription(): SubscriptionInfo? = data("user/subscription")

    suspend fun queryConfig(): ConfigInfo? = data("app/config")

    suspend fun login(loginType: Int, code: String? = null): Resp<UserInfo> = call("user/login", mapOf("loginType" to loginType, "code" to code), UserInfo::class.java)

    /**
     * On success the returned map is wrapped together with the requested channel number.
     */
    suspend fun requestPayOrder(payInfo: String, channel: Int, isInspection: Boolean, useOnline: Boolean): PayRequest? =
        data<Map<String, String>>("pay/request", mapOf("payInfo" to payInfo, "payType" to channel, "isInspection" to isInspection, "useOnline" to useOnline))?.let { PayRequest(channel, it) }

    /**
     * emptyMap still makes call send a POST, since only a null body selects GET. Only code 200
     * counts as done.
     */
    suspend fun logout(): Boolean = call<Any>("user/logout", emptyMap(), Any::class.java).code == 200

    suspend fun unregister(): Boolean = call<Any>("user/unregister", emptyMap(), Any::class.java).code == 200
}
