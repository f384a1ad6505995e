/*
 * Unregisters the account through PaySdk while the host BaseActivity shows a loading indicator,
 * and shows a toast only on success. Afterwards it clears the settings, the VIP state, every
 * database table and the cache.
 */
package com.tools.app.ui

import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppSettings
import com.tools.app.common.UiUtils
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import com.tools.app.common.CacheCleaner
import com.tools.app.common.getStringById
import com.tools.app.common.showToast

internal class UnregisterTask(private val fragment: MainFragment8) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.hostActivity as? BaseActivity)?.showLoading(getStringById(R.string.unregister_ing))
        val result = PaySdk.unregister()
        (fragment.hostActivity as? BaseActivity)?.hideLoading()
        if (result) {
            showToast(R.string.unregister_success)
        }
        // These clearing steps run even when unregister returned false, so local data is wiped
        // either way.
        AppSettings.clearAll()
        PaySdk.clearVipState()
        AppDatabase.getInstance().clearAllTables()
        CacheCleaner.clear()
    }
}
