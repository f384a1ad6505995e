package com.tools.app.ui

import com.cysalio.translate.master.R
import com.tools.app.common.FileUtils
import com.tools.app.common.ViewUtils

class DownloadListener(private val activity: DocRecordActivity, private val downloadPath: String) :
    FileUtils.Companion.DownloadCallback {
    override fun onSuccess(filePath: String) {
        // The toast uses the path given at construction, not the filePath the callback receives.
        ViewUtils.showToast(activity.getString(R.string.doc_download_success, downloadPath, FileUtils.downloadDir()))
    }

    /**
     * Progress is not shown; only the final result produces a toast.
     */
    override fun onProgress(progress: Double) {
    }

    override fun onFail() {
        ViewUtils.showToast(R.string.doc_download_fail)
    }

}
