/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API; returns
 * false when there is no active network.
 */
package com.tools.app.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
