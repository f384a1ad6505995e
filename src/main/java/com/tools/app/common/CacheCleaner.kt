/*
 * Empties cache folders while keeping the folders themselves. It tracks how many activities exist
 * through lifecycle callbacks so the internal cache can be emptied when the last one goes.
 */
package com.tools.app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tools.app.appContext

/**
 * Deletes cached files: the app's cache folders when the last activity is gone, and all cached and
 * exported files on clear().
 */
object CacheCleaner : Application.ActivityLifecycleCallbacks {
    /**
     * Activities created minus activities destroyed.
     */
    private var activities = 0

    fun clear() {
        // emptyDir skips null directories, such as those for absent external storage.
        listOf(appContext.cacheDir, appContext.externalCacheDir, appContext.getExternalFilesDir(null)).forEach(::emptyDir)
        listOf("doc", "pdf", "imageTrans", "docTrans", "DOCUMENTS_DATA").forEach { emptyDir(java.io.File(appContext.filesDir, it)) }
    }

    private fun emptyDir(dir: java.io.File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities++ }
    override fun onActivityDestroyed(activity: Activity) {
        // When the last activity is recreated after a configuration change, the count drops to 0
        // before the new one is created, so that case is excluded. Only the internal cache
        // directory is emptied here.
        if (--activities == 0 && !activity.isChangingConfigurations) emptyDir(activity.cacheDir)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
