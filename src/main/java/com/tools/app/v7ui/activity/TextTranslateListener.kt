package com.tools.app.v7ui.activity

import model.TextBean
import com.tools.app.R
import com.tools.app.common.UiUtils
import com.tools.app.common.gson
import com.tools.app.request.TranslateListener
import com.tools.app.request.TranslatedSegment

/** 文本翻译监听器，将结果转换为 JSON 并保存 */
private class TextTranslateListener(
    private val textBean: TextBean, private val fragment: MainFragment7, private val fromLang: String, private val toLang: String, private val id: Long,
) : TranslateListener {
    override fun onStart(text: String) {}

    override fun onSuccess(from: String, to: String, result: List<TranslatedSegment>) {
        // Segments are joined with one space, e.g. ["Hello", "world"] gives "Hello world".
        textBean.result = result.joinToString(" ") { it.text }
        textBean.status = 1
        fragment.saveTranslation(gson().toJson(textBean), fromLang, toLang, id, 1, label = 0)
    }

    /**
     * On failure the bean is marked 2 and still saved, so the stored record shows the failure.
     */
    override fun onError() {
        UiUtils.showToast(R.string.translate_fail)
        textBean.status = 2
        fragment.saveTranslation(gson().toJson(textBean), fromLang, toLang, id, 1, label = 0)
    }
}
