/*
 * Shows a plain list of the two channel names; the index of the tapped row is the channel number
 * passed on. Dismissing the list without a tap calls nothing.
 */
package com.tools.pay.ui

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tools.pay.PaySdk

/** Cashier: pick WeChat (0) or Alipay (1). */
class ChannelDialog(private val activity: FragmentActivity, private val onSelect: (Int) -> Unit) {
    fun show() {
        AlertDialog.Builder(activity).setItems(arrayOf(PaySdk.getPayChannelName(0), PaySdk.getPayChannelName(1))) { _, i -> onSelect(i) }.show()
    }
}
