package com.tools.app.request

import com.cysalio.translate.master.R
import com.tools.app.AppContext
import com.tools.app.Event.OfflineLangPackageEvent
import com.tools.app.common.getLanguageName
import com.tools.app.common.ViewUtils
import com.tools.app.flowbus.FlowBus

class OfflineLangDownloadListener internal constructor(
    private val onDone: (() -> Unit)?
) : LangDownloadListener() {

    override fun onStart() {
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.loadingTag())
    }

    override fun onComplete() {
        if (isSuccessful() == true) {
            FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.cancelTag())
        }
    }

    override fun onFinish() {
        super.onFinish()
        onDone?.invoke()
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.finishTag())
    }

    override fun release() {
        FlowBus.post(OfflineLangPackageEvent(), OfflineLangPackageEvent.loadingTag())
        val success = getResult()?.toString() ?: ""
        if (success.isNotEmpty()) {
            ViewUtils.showToast(AppContext.get().getString(R.string.offline_lang_download_finish, getLanguageName(success)))
        }
    }


}
