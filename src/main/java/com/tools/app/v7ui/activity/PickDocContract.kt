/*
 * Activity result contract that opens a content picker for any MIME type and returns the chosen
 * Uri.
 */
package com.tools.app.v7ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/** 选择任意类型文件并返回其 Uri 的契约 */
internal class PickDocContract : ActivityResultContract<Any?, Uri?>() {
    override fun createIntent(context: Context, input: Any?): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
    }

    /**
     * A cancelled pick or a missing intent gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // 只有在结果码为 RESULT_OK 时才返回 Intent 中的 Uri
        return if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
