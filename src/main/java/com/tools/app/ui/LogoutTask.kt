package com.tools.app.ui

import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.UiUtils
import com.tools.app.common.getStringRes
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

internal class LogoutTask(private val fragment: MainFragment8) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.mActivity as? BaseActivity)?.showProgress(getStringRes(R.string.logout_ing))
        val result = PaySdk.logout()
        (fragment.mActivity as? BaseActivity)?.hideProgress()
        // Progress is already hidden here; a failed logout shows no message.
        if (result) {
            UiUtils.toast(R.string.logout_success)
        }
    }
}
