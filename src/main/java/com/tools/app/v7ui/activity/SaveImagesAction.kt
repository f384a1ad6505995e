/*
 * A function object that, when invoked, copies each image's local file on the IO dispatcher inside
 * the activity's lifecycle scope. Each file goes through StreamCopy to a destination named by
 * AudioHelper.getFileName.
 */
package com.tools.app.v7ui.activity

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.app.App
import com.tools.app.R
import com.tools.app.audio.AudioHelper
import com.tools.app.common.UiUtils
import com.tools.app.request.ImageResult
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StreamCopy
import com.tools.app.common.showToast

class SaveImagesAction(
    private val activity: FragmentActivity,
    private val resultList: ArrayList<ImageResult>

) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            for (item in resultList) {
                val localPath = item.path
                val inputStream = FileInputStream(localPath)
                val contentPath = AudioHelper.getFileName(localPath)
                StreamCopy.copy(inputStream, App.instance, contentPath, null)
            }
            // The toast appears only after every file has been copied, and an exception from any
            // copy ends the loop before it.
            showToast(R.string.save_success)
        }
    }
}
