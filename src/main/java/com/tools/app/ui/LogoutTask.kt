/*
 * Logs out through PaySdk. The loading indicator is shown only if the host activity is a
 * BaseActivity, and it is hidden after the suspending call returns. A success toast appears only
 * when logout reports true.
 */
package com.tools.app.ui

import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.UiUtils
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import com.tools.app.common.getStringById
import com.tools.app.common.showToast

internal class LogoutTask(private val fragment: MainFragment8) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.hostActivity as? BaseActivity)?.showLoading(getStringById(R.string.logout_ing))
        val result = PaySdk.logout()
        (fragment.hostActivity as? BaseActivity)?.hideLoading()
        if (result) {
            showToast(R.string.logout_success)
        }
    }
}
