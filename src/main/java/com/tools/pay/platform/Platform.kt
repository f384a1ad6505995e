/*
 * Gives the pay SDK its store hooks in a form that does no store work. Purchase queries return
 * empty lists, and setup calls either do nothing or report failure. Every store price falls back
 * to the Sku's backend fields.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.PaySdk
import u5.Sku

/** Huawei / Honor in-app purchase and account kits are not in this build: they offer nothing and sign nobody in. */
class PayContext(val activity: Activity)

object Huawei {
    /** Purchases the store holds since [since]; none without the kit. */
    suspend fun queryPurchases(since: Long): List<String> = emptyList()
}

object Honor {
    suspend fun queryPurchases(since: Long): List<String> = emptyList()
}

/** Starts the Honor pay kit; [callback] gets (code, message), here "not available". */
internal fun PaySdk.initialize(appId: String, cpId: String, callback: (Int, String) -> Unit) = callback(-1, "honor iap unavailable")

internal fun PaySdk.initHuaweiPay(activity: Activity) {}

internal fun PaySdk.initPlatform(sandbox: Boolean) {}

/**
 * The callback runs at once on the caller's thread, and always with a failure.
 */
internal fun PaySdk.huaweiSignIn(activity: Activity, silent: Boolean, callback: (Result<String>) -> Unit) =
    callback(Result.failure(IllegalStateException("huawei account unavailable")))

/** Store prices in fen; without the store the backend's own prices. */
fun Sku.huaweiShowPrice() = showPrice
fun Sku.huaweiSubPrice() = subscribePrice
/**
 * The trial price and the show price read the same field.
 */
fun Sku.huaweiTrialPrice() = showPrice
fun Sku.honorShowPrice() = showPrice
fun Sku.honorSubPrice() = subscribePrice
fun Sku.honorTrialPrice() = showPrice
