package com.tools.app.v7ui.activity

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

/**
 * 处理从文件选择器返回的图片 URI 列表
 * @param uriList 用户选择的图片 URI 列表
 */
internal fun MainFragment7.imagesLauncherBlock(uriList: List<Uri>) {
    // URIs that DocumentFileUtils.getFilePathFromUri cannot resolve are skipped, so the list may be shorter than
    // uriList or empty.
    val filePathList = arrayListOf<String>()
    uriList.forEach { uri ->
        val fileName = DocumentFileUtils.getFilePathFromUri(uri, App.instance)
        if (fileName != null) {
            filePathList.add(fileName)
        }
    }

    // Saving runs on the IO dispatcher in the fragment's lifecycleScope.
    lifecycleScope.launch(Dispatchers.IO) {
        saveImages(filePathList)
    }
}
