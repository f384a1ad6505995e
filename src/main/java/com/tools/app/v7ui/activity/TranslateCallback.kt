/*
 * Takes a translation result for a ChatBean and passes the bean, as JSON, to
 * MainFragment7.saveTranslation. The record id and timestamp are read from Ref holders when the
 * callback fires. So the values the caller sets after creating the callback are the ones saved.
 */
package com.tools.app.v7ui.activity

import bean.ChatBean
import com.tools.app.common.gson
import com.tools.app.request.DataListener
import com.tools.app.request.TranslateItem
import com.tools.app.request.TranslationResult
import kotlin.jvm.internal.Ref

class TranslateCallback(
    private val bean: ChatBean,
    private val fragment: MainFragment7,
    private val sourceLang: String,
    private val targetLang: String,
    private val recordId: Ref.ObjectRef<Long>,
    private val time: Ref.LongRef
) : DataListener {

    override fun onData(result: TranslationResult) {
        // Success sets status 1 and error sets status 2. Both paths save the whole bean as JSON under
        // the same record.
        bean.status = 1
        // Only the result's image path is kept in the bean's item.
        bean.item = TranslateItem(result.imagePath)
        val pronunciationJson = gson().toJson(bean)
        fragment.saveTranslation(pronunciationJson, sourceLang, targetLang, recordId.element, 1, time.element, 1)
    }

    override fun onComplete() {
        bean.status = 2
        val pronunciationJson = gson().toJson(bean)
        fragment.saveTranslation(pronunciationJson, sourceLang, targetLang, recordId.element, 1, time.element, 1)
    }
}
