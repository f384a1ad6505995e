/*
 * Shows a PDF in the binding's reader view and picks the source from how the url string starts.
 * Content URIs are loaded only after the storage permission request succeeds. http urls are opened
 * from a file at a path computed from the url, and that file is downloaded first when it is
 * missing. Any other string is treated as a local path. The loading indicator is hidden when
 * pageListener reports that loading is complete or when a download fails. When the permission is
 * permanently denied, loadOnResume retries after the user comes back from the settings screen.
 */
package com.tools.app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.PermissionTool
import com.tools.app.audio.AudioHelper
import com.tools.app.utils.FileUtils2
import com.tools.app.utils.Logger
import com.tools.app.databinding.PdfFragmentBinding
import com.tools.app.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.launch
import com.tools.app.common.DocumentFileUtils

class PdfViewFragment: LoadFileFragment() {

    /**
     * Inflated on first access, so onCreateView and loadFile share one view hierarchy whichever of
     * them touches it first.
     */
    private val binding by lazy {
        PdfFragmentBinding.inflate(layoutInflater)
    }

    override fun loadFile(url: String, format: String) {
        Logger.e("loadFile $format $url")
        // Checked in order: "content" marks a content URI, "http" covers both http and https, and
        // everything else is a file path.
        if (url.startsWith("content")) {
            // The first lambda runs once the permission is granted; the second receives a Boolean
            // that chooses between the two dialogs below.
            PermissionTool.request(requireActivity(),
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE" to App.instance.getString(R.string.permission_apply_external_storage)),
                {
                    showLoading()
                    binding.reader.fromUri(Uri.parse(url))
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .onLoad(pageListener)
                        .load()
                },
                {
                    if (it) {
                        // Permission permanently denied: send the user to the settings and retry on return
                        MessageDialog(requireActivity()).setMessage(App.instance.getString(R.string.permission_to_settings, "存储"))
                            .setPositiveButton(App.instance.getString(R.string.go_to_setting)) {
                                // The coroutine is launched before settings open, so the observer
                                // is registered in time to see the pause caused by leaving; if
                                // activity is null, nothing is scheduled but settings still open.
                                activity?.lifecycleScope?.launch {
                                    loadOnResume(this@PdfViewFragment, url, format)
                                }

                                PermissionTool.openSettings()
                            }.show()
                    } else {
                        MessageDialog(requireActivity()).setMessage(App.instance.getString(R.string.plz_grant_storage))
                            .setPositiveButton(App.instance.getString(R.string.ok)) {
                                // Retrying goes back through the permission request, so each
                                // further denial shows a dialog again.
                                loadFile(url, format)
                            }.show()
                    }
                })


        } else if (url.startsWith("http")) {
            val path = AudioHelper.docHashPath(url, "pdf")
            val file = File(path)
            // An existing file is opened directly, with no download and no loading indicator.
            if (file.exists()) {
                binding.reader.fromFile(file)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onLoad(pageListener)
                    .load()
            } else {
                showLoading()
                DocumentFileUtils.downloadFile(url, file, object: DocumentFileUtils.Companion.DownloadCallback {
                    override fun onProgress(percent: Double) {
                    }

                    override fun onFailure() {
                        // Deleting the partial file keeps the next call from taking the exists
                        // branch with an incomplete PDF.
                        FileUtils2.delete(file)
                        hideLoading()
                    }

                    override fun onSuccess(path: String) {
                        hideLoading()
                        Logger.e("download HTML finish:$path")
                        // The file now exists, so loading the same url through the http branch
                        // opens it from disk.
                        loadFile(url)
                    }
                })

            }
        } else {
            // No loading indicator is shown here, but pageListener still calls hideLoading when
            // loading completes.
            binding.reader.fromFile(File(url))
                .enableSwipe(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(pageListener)
                .load()
        }
    }

    /**
     * The library calls this once the document has loaded and passes its page count; the count is
     * only used to hide the loading indicator.
     */
    private val pageListener = OnLoadCompleteListener { page ->
        onPageChanged(page)
    }

    private fun onPageChanged(page: Int) {
        hideLoading()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding that loadFile renders into.
        return binding.root
    }

}
