/*
 * Defines history categories, each pairing a text label with a private numeric code.
 */
package com.tools.app.v7ui.activity

enum class HistoryType(val content: String, private val type: Int) {
    /**
     * Codes run from 1 to 5 in declaration order.
     */
    ALL("全部", 1),
    TEXT("文字记录", 2),
    PIC("图片翻译", 3),
    TALK("对话翻译", 4),
    DOC("文档翻译", 5);
}
