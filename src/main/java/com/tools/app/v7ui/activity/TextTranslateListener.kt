/*
 * Receives translation callbacks for a TextBean and saves the bean as JSON through the fragment.
 */
package com.tools.app.v7ui.activity

import model.TextBean
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.request.ResultsListener
import com.tools.app.request.TextTranslateResult
import com.tools.app.common.showToast

/** 文本翻译监听器，将结果转换为 JSON 并保存 */
internal class TextTranslateListener(
    private val textBean: TextBean, private val fragment: MainFragment7, private val fromLang: String, private val toLang: String, private val id: Long,
) : ResultsListener {
    override fun onResults(from: String, to: String, result: List<TextTranslateResult>) {
        // Joins the target text of every result segment with single spaces, so an empty list gives
        // an empty string.
        textBean.result = result.joinToString(" ") { it.target }
        textBean.status = 1
        fragment.saveTranslation(gson().toJson(textBean), fromLang, toLang, id, 1, label = 0)
    }

    /**
     * onComplete is handled as a failure: it shows a toast, sets status to 2 and saves the bean.
     */
    override fun onComplete() {
        showToast(R.string.translate_fail)
        textBean.status = 2
        fragment.saveTranslation(gson().toJson(textBean), fromLang, toLang, id, 1, label = 0)
    }
}
