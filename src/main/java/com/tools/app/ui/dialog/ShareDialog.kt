/*
 * Bottom panel for sharing translation results: the item at position is shared as an image, either
 * to explicit components of one messaging app or to any app, while copy and save act on the whole
 * list. createContentView stores the binding, and initData wires its five buttons to the handlers.
 */
package com.tools.app.ui.dialog

import android.content.ComponentName
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ShareLayoutBinding
import com.cysalio.translate.master.R
import com.tools.app.App
import com.tools.app.common.copyToClipboard
import com.tools.app.common.ensureStoragePermission
import com.tools.app.common.shareFile
import com.tools.app.request.TranslationResult
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import com.blankj.utilcode.util.ImageUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.tools.app.common.UiUtils
import com.tools.app.common.showToast

class ShareDialog(context: Context, private val results: List<TranslationResult>, private val position: Int) :
    PanelDialog(context) {

    private var binding: ShareLayoutBinding? = null

    override fun createContentView(): View {

        val viewBinding = ShareLayoutBinding.inflate(LayoutInflater.from(context))
        binding = viewBinding
        return viewBinding.root
    }

    override fun initData() {
        binding?.apply {
            wechat.setOnClickListener {
                shareToWeChat(it)
            }
            wechatPyq.setOnClickListener {
                shareToTimeline(it)
            }
            more.setOnClickListener {
                shareImage(it)
            }
            copy.setOnClickListener {
                copyText(it)
            }
            save.setOnClickListener {
                saveImages(it)
            }
        }
    }

    private fun shareToWeChat(view: View) {
        // The explicit component sends the image straight to that app's share screen; when the
        // install check fails, a toast asks the user to install it and nothing is shared.
        if (PaySdk.isWxInstalled(0)) {
            shareFile(
                results[position].imagePath,
                "image/*",
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
            )
        } else {
            showToast(
                App.instance.getString(
                    R.string.please_install_app_first,
                    App.instance.getString(R.string.pay_sdk_wx_app)
                )
            )
        }
    }

    /**
     * Same check as shareToWeChat, differing only in the target activity, which posts to the
     * timeline.
     */
    private fun shareToTimeline(view: View) {
        if (PaySdk.isWxInstalled(0)) {
            shareFile(
                results[position].imagePath,
                "image/*",
                ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
            )
        } else {
            showToast(
                App.instance.getString(
                    R.string.please_install_app_first,
                    App.instance.getString(R.string.pay_sdk_wx_app)
                )
            )
        }
    }

    private fun shareImage(view: View) {
        // No component is given, so the receiving app is not fixed here.
        shareFile(results[position].imagePath, "image/*")
    }

    private fun copyText(view: View) {
        // Copies every result, not only the one at `position`: each source, a newline, its
        // target, with a blank line between results.
        val text = results.joinToString("\n\n") { "${it.originalText}\n${it.translatedText}" }
        copyToClipboard(text)
    }

    private fun saveImages(view: View) {
        // Nothing happens if no activity is found for the context. The save loop runs on IO in the
        // activity's lifecycleScope, so it stops if that activity is destroyed.
        UiUtils.getActivity(context)?.let { activity ->
            ensureStoragePermission(activity) {
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    // Each image is decoded fully into memory and saved as JPEG, one after
                    // another; the success toast switches to the main thread and shows once after
                    // the loop.
                    results.forEach {
                        ImageUtils.save2Album(BitmapFactory.decodeFile(it.imagePath), Bitmap.CompressFormat.JPEG)
                    }
                    withContext(Dispatchers.Main) { showToast(R.string.save_success) }
                }
            }
        }
    }
}
