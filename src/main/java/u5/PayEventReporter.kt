/*
 * Forwards a named event to the reporting SDK's singleton.
 */
package u5

import com.`fun`.report.sdk.FunReportSdk

object PayEventReporter {
    fun report(event: String) = FunReportSdk.getInstance().onEvent(event)
}
