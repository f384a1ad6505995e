/*
 * Turns picked content URIs into file paths, then hands them to ImageCompressAndOpen on the IO
 * dispatcher in the fragment's lifecycle scope.
 */
package com.tools.app.ui

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

internal class ImageUriResolver(private val uriList: List<Uri>, private val fragment: MainFragment8) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<String>()
        for (uri in uriList) {
            // URIs that resolve to null are skipped and do not count toward the limit.
            DocumentFileUtils.getFilePathFromUri(uri, App.instance)?.let { list.add(it) }
            // The check runs after each add, so the loop stops once 13 paths are collected.
            if (list.size > 12) {
                break
            }
        }

        fragment.lifecycleScope.launch(Dispatchers.IO, block = ImageCompressAndOpen(fragment, list))
    }
}
