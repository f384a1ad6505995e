/*
 * Decides whether app-wide setup should run in this process: the check passes when the process
 * name equals the package name or cannot be found.
 */
package com.tools.app.utils

import android.app.Application
import android.content.Context
import android.os.Build

/** SDKs start only in the app's main process ([processName] null = the current process). */
object StartupChecker {
    fun isReady(context: Context, processName: String?): Boolean {
        // Before API 28, with no name given, name stays null and the check passes.
        val name = processName ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        return name == null || name == context.packageName
    }
}
