package com.tools.app.v7ui.adapter

/**
 * There are only two modes, so a when expression over TalkMode needs no else branch.
 */
enum class TalkMode {
    TOP_BOTTOM, // 上下模式
    LEFT_RIGHT // 左右模式
}
