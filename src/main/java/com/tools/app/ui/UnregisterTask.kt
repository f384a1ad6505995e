package com.tools.app.ui

import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.AppSettings
import com.tools.app.common.LocalDataCleaner
import com.tools.app.common.UiUtils
import com.tools.app.common.getStringRes
import com.tools.app.db.AppDatabase
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

/**
 * Calls PaySdk.unregister, then wipes local settings, payment state, database tables and files.
 */
internal class UnregisterTask(private val fragment: MainFragment8) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.mActivity as? BaseActivity)?.showProgress(getStringRes(R.string.unregister_ing))
        val result = PaySdk.unregister()
        (fragment.mActivity as? BaseActivity)?.hideProgress()
        if (result) {
            UiUtils.toast(R.string.unregister_success)
        }
        // Local data is cleared even when unregister returns false.
        AppSettings.clear()
        PaySdk.clear()
        AppDatabase.getInstance().clearAllTables()
        LocalDataCleaner.clean()
    }
}
