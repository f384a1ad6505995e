/*
 * Copies a file opened from another app to a local file on an IO thread. It then hands that file's
 * URI and the MIME type to Main, or to Splash while privacy is not yet accepted.
 */
package com.cysalio.translate.master.ui

import com.tools.app.common.TranslateConfig
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.tools.app.App
import com.tools.app.base.BaseActivity
import com.tools.app.base.AppSettings
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

/**
 * 外部打开文件进入应用
 */
class DeepLink : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("DeepLink", "deepLink scheme=${intent?.scheme} uri=${intent?.data} type=${intent?.type}")
        // Without a data URI, the elvis branch finishes the activity at once.
        intent?.data?.let { uri ->
            MainScope().launch(Dispatchers.IO) {
                runCatching {
                    var targetFileName = DocumentFileUtils.getFileName(App.instance, uri)
                        ?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                    if (targetFileName == null) {
                        // An unmapped type leaves an empty extension, so the name ends in a bare
                        // dot.
                        val ext = TranslateConfig.mimeToExtension[intent?.type] ?: ""
                        targetFileName = "文档${System.currentTimeMillis()}.$ext"
                    }
                    val cachePath = DocumentFileUtils.copyUriToFile(App.instance, uri, targetFileName)
                    Log.e("DeepLink", "copy to cache : $cachePath")
                    // A null copy result starts no screen, but the activity still finishes.
                    cachePath?.let {
                        if (AppSettings.isPrivacyAccepted) {
                            // The original intent type is passed on, not a type derived from the
                            // new file name.
                            Main.start(App.instance, Uri.fromFile(File(cachePath)), intent?.type)
                        } else {
                            Splash.start(App.instance, Uri.fromFile(File(cachePath)), intent?.type)
                        }
                    }
                    finish()
                }
            }
        } ?: finish()
    }

}
