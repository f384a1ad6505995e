/*
 * Holds app-wide state. VIP status is delegated to PaySdk, and the offline switch is a StateFlow
 * mirrored in AppPreferences. The remaining flags live only in memory and reset on every process
 * start.
 */
package com.tools.app.common

import com.tools.pay.PaySdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * App state: VIP status (held by PaySdk), the offline-translate switch and the camera free quota.
 */
object Data {
    /**
     * Seeded from the saved value when Data is first used.
     */
    private val offline = MutableStateFlow(AppPreferences.isOfflineEnabled())
    var usePaySheet = false
    var isVipGroupVisible = true
    var contactPhone = ""

    fun isVip(): Boolean = PaySdk.isVip()

    fun userFlow() = PaySdk.vipFlow

    suspend fun refreshVip() {
        // Any failure of the purchase sync is swallowed.
        runCatching { PaySdk.syncPurchases() }
    }

    fun refresh() {
        // Uses a fresh MainScope on each call, and the launched job is never cancelled.
        MainScope().launch { refreshVip() }
    }

    suspend fun loadSkuList() = PaySdk.fetchSkuList()

    fun isPolicyAccepted(): Boolean = AppPreferences.privacyAccepted

    fun isOfflineEnabled(): Boolean = offline.value

    fun offlineFlow(): StateFlow<Boolean> = offline

    fun setOfflineEnabled(enabled: Boolean) {
        // Saved before the flow changes, so collectors never see a value that is not yet stored.
        AppPreferences.setOfflineEnabled(enabled)
        offline.value = enabled
    }

    object camera {
        /** True while a free camera translation is left (see isDailyLimitReached). */
        fun isFree(): Boolean = isDailyLimitReached()
    }
}
