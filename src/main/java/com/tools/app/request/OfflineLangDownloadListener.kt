/*
 * Turns language-package download callbacks into OfflineLangPackageEvent states on FlowBus, and
 * shows a toast naming the downloaded language.
 */
package com.tools.app.request

import com.cysalio.translate.master.R
import com.tools.app.AppContext
import com.tools.app.Event.OfflineLangPackageEvent
import com.tools.app.common.getLanguageName
import com.tools.app.flowbus.FlowBus
import com.tools.app.common.showToast

class OfflineLangDownloadListener internal constructor(
    private val onDone: (() -> Unit)?
) : LangDownloadListener() {

    override fun onStart() {
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.DOWNLOADING)
    }

    override fun onComplete() {
        // isSuccessful() is nullable, so INSTALLING is posted only for an explicit true.
        if (isSuccessful() == true) {
            FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.INSTALLING)
        }
    }

    override fun onFinish() {
        // onDone runs before FINISHED is posted, so its work is done by the time subscribers
        // react.
        super.onFinish()
        onDone?.invoke()
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.FINISHED)
    }

    override fun release() {
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.DOWNLOADING)
        // The result's text is used as a language code; a null or empty result skips the toast.
        val success = getResult()?.toString() ?: ""
        if (success.isNotEmpty()) {
            showToast(AppContext.get().getString(R.string.offline_lang_download_finish, getLanguageName(success)))
        }
    }


}
