/*
 * Compresses the picked image paths with Luban and, if any compressed files come back, opens the
 * picture translation screen with their absolute paths and the "photo" argument.
 */
package com.tools.app.ui

import com.cysalio.translate.master.ui.PicTranslate
import kotlinx.coroutines.CoroutineScope
import top.zibin.luban.Luban

internal class ImageCompressAndOpen(private val fragment: MainFragment8, private val list: ArrayList<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from compression becomes null and then an empty list, so a failure opens
        // nothing.
        val newList = runCatching {
            Luban.with(fragment.hostActivity).load(list).get()
        }.getOrNull().orEmpty()

        if (newList.isNotEmpty()) {
            PicTranslate.start(
                fragment.hostActivity,
                ArrayList(newList.map { it.absolutePath }),
                null,
                null,
                "photo",
                null
            )
        }
    }
}
