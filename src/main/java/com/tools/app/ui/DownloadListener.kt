/*
 * Turns the result of a document download into a toast and ignores progress updates; the success
 * message uses the path given at construction, not the callback's filePath.
 */
package com.tools.app.ui

import com.cysalio.translate.master.R
import com.tools.app.common.showToast
import com.tools.app.common.DocumentFileUtils

class DownloadListener(private val activity: DocRecordActivity, private val downloadPath: String) :
    DocumentFileUtils.Companion.DownloadCallback {
    override fun onSuccess(filePath: String) {
        showToast(activity.getString(R.string.doc_download_success, downloadPath, DocumentFileUtils.getDownloadsPath()))
    }

    override fun onProgress(progress: Double) {
    }

    override fun onFailure() {
        showToast(R.string.doc_download_fail)
    }

}
