/*
 * Asks the user to confirm, then syncs purchases with the backend and reports whether the synced
 * user is a VIP.
 */
package com.tools.pay.ui

import android.app.Activity
import android.app.AlertDialog
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import t5.ToastUtil

/** Finds the VIP account of this user on the backend; [onResult] gets whether a VIP was found. */
class VipAccountDialog(private val activity: Activity, private val onResult: (Boolean) -> Unit) {
    fun show() {
        AlertDialog.Builder(activity).setMessage(R.string.pay_sdk_find_account_tip)
            .setPositiveButton(R.string.ok) { _, _ ->
                MainScope().launch {
                    // A null sync result counts as not found.
                    val found = PaySdk.syncPurchases()?.isVip == true
                    if (!found) ToastUtil.show(activity.getString(R.string.pay_sdk_failed_to_find_account))
                    // onResult runs on both outcomes, but only after OK; dismissing the dialog
                    // never calls it.
                    onResult(found)
                }
            }.show()
    }
}
