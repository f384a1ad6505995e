/*
 * Opens the system image picker, with the Boolean input allowing multiple selection, and returns
 * the chosen image URIs.
 */
package com.tools.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.tools.app.common.getShareFileUris

class PickImagesContract : ActivityResultContract<Boolean, List<Uri?>?>() {

    override fun createIntent(context: Context, input: Boolean): Intent {
        return Intent(Intent.ACTION_PICK).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input)
            .setType("image/*")
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): List<Uri?> {
        // A cancelled or empty result becomes an empty list, which onImagesPicked ignores.
        return if (resultCode == Activity.RESULT_OK && intent != null) intent.getShareFileUris() ?: emptyList() else emptyList()
    }

}
