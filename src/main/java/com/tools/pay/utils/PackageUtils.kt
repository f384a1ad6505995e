/*
 * getPackageInfo throws when the package is absent, so runCatching turns that case into false.
 */
package com.tools.pay.utils

import android.content.Context

object PackageUtils {
    fun isAppInstalled(context: Context, pkg: String) = runCatching { context.packageManager.getPackageInfo(pkg, 0) }.isSuccess
}
