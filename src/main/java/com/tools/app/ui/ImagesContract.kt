/*
 * Describes the image picker launch: the Boolean input sets whether several images may be chosen,
 * and the result is turned into a list of URIs.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.tools.app.common.getShareFileUris

class ImagesContract internal constructor() : ActivityResultContract<Boolean, List<Uri>>() {

    override fun createIntent(context: Context,
                              multiple: Boolean): Intent = pickImages(context, multiple)

    fun pickImages(context: Context,
                   multiple: Boolean
    ): Intent =
        Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            .setType("image/*")

    /**
     * A cancelled pick or a null intent gives an empty list, so callers never receive null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.getShareFileUris() ?: listOf()
}
