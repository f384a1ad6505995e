/*
 * Turns a JSON array into an ArrayList of ChatBean.
 */
package com.tools.app.v7ui.activity

import bean.ChatBean
import com.google.gson.reflect.TypeToken
import com.tools.app.common.gson

/**
 * 从 JSON 字符串解析出图片识别结果列表
 */
internal fun MainFragment7.parseBeanList(json: String): ArrayList<ChatBean> {
    // The anonymous TypeToken keeps ChatBean as the list's element type.
    return gson().fromJson(json, object : TypeToken<ArrayList<ChatBean>>(){})
}
