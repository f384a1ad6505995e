/*
 * Exposes onEvent to page JavaScript, which passes the event name to the report SDK unchanged.
 */
package com.tools.app.common

import android.webkit.JavascriptInterface
import com.`fun`.report.sdk.FunReportSdk

/** Lets the AI chat page report events through the report SDK ("statistics" in JavaScript). */
class StatisticsBridge {
    /**
     * Page JavaScript calls this on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun onEvent(event: String) {
        FunReportSdk.getInstance().onEvent(event)
    }
}
