/*
 * Writes every line under one tag. d stays silent until init finds the app debuggable, while info
 * and e always log.
 */
package com.tools.app.utils

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log

/** App log: debug lines only in debuggable builds (after init), errors always. */
object Logger {
    private const val TAG = "Translator"
    private var debug = false

    /**
     * Call once at app start; debug lines logged before this are dropped.
     */
    fun init(app: Application) { debug = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 }
    fun d(msg: String) { if (debug) Log.d(TAG, msg) }
    fun info(msg: String) { Log.i(TAG, msg) }
    fun e(msg: String) { Log.e(TAG, msg) }
    /**
     * Appends the activity's simple class name after the message, separated by a space.
     */
    fun logActivity(msg: String, activity: Activity) = d("$msg ${activity.javaClass.simpleName}")
}
