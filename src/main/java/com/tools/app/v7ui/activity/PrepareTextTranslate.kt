package com.tools.app.v7ui.activity

import com.tools.app.common.Data
import com.tools.app.request.baseTranslator

/** 检查语言可用性并启动文本翻译 */
private suspend fun MainFragment7.prepareTextTranslate(toLang: String, fromLang: String, text: String) {

    // 源语言检查
    val fromAvailable = baseTranslator().isLanguageAvailable(fromLang)
    // The source language is checked first, and the early return means one download per call,
    // whose callback translates directly.
    if (!fromAvailable) {
        Data.Companion.setEnabled(false)
        downloadLanguage(fromLang) {
            startTextTranslate(text, fromLang, toLang)
        }
        return
    }

    // 目标语言检查
    val toAvailable = baseTranslator().isLanguageAvailable(toLang)
    if (!toAvailable) {
        Data.Companion.setEnabled(false)
        downloadLanguage(toLang) {
            startTextTranslate(text, fromLang, toLang)
        }
        return
    }

    // 开始翻译
    startTextTranslate(text, fromLang, toLang)
}
