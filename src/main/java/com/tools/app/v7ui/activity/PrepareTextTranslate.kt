/*
 * Checks both languages with the default translator and downloads a missing one before
 * translating.
 */
package com.tools.app.v7ui.activity

import com.tools.app.common.Data
import com.tools.app.request.defaultTranslator

/** 检查语言可用性并启动文本翻译 */
internal suspend fun MainFragment7.prepareTextTranslate(toLang: String, fromLang: String, text: String) {

    // 源语言检查
    val fromAvailable = defaultTranslator.checkAvailable(fromLang)
    // Only one download runs per call. If both languages are missing, the callback starts
    // translating without checking the target.
    if (!fromAvailable) {
        Data.setOfflineEnabled(false)
        downloadLanguage(fromLang) {
            startTextTranslate(text, fromLang, toLang)
        }
        return
    }

    // 目标语言检查
    val toAvailable = defaultTranslator.checkAvailable(toLang)
    if (!toAvailable) {
        Data.setOfflineEnabled(false)
        downloadLanguage(toLang) {
            startTextTranslate(text, fromLang, toLang)
        }
        return
    }

    // 开始翻译
    startTextTranslate(text, fromLang, toLang)
}
