/*
 * Gives code with no Context of its own the application context, plus a Handler bound to the main
 * thread. UncaughtHandler puts a logger in front of whichever handler was installed earlier.
 */
package com.tools.app

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tools.app.utils.Logger

/** Holds the application context, set from App.attachBaseContext/onCreate. */
@SuppressLint("StaticFieldLeak")
object AppContext {
    private lateinit var context: Context
    /**
     * Falls back to c when applicationContext is still null; calling get before init throws, since
     * context is lateinit.
     */
    fun init(c: Context) { context = c.applicationContext ?: c }
    @JvmStatic fun get(): Context = context
}

val appContext: Context get() = AppContext.get()

object MainHandler {
    @JvmStatic val handler = Handler(Looper.getMainLooper())
}

/** Logs an uncaught exception, then hands it to the handler that was installed before. */
class UncaughtHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        Logger.e("uncaught in ${t.name}: ${android.util.Log.getStackTraceString(e)}")
        // With no previous handler, logging is all that happens.
        previous?.uncaughtException(t, e)
    }
}
