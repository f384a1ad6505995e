/*
 * Sends debug-level messages to logcat under the PaySdk tag.
 */
package com.tools.pay.utils

import android.util.Log

object LogUtils {
    fun log(msg: String) = Log.d("PaySdk", msg)
}
