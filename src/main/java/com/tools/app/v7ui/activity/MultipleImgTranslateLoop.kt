/*
 * Translates each ChatBean whose status is still 0, in list order. A success sets status 1 and
 * stores the translated image path, and a failure sets status 2. The whole list is saved as JSON
 * after every item.
 */
package com.tools.app.v7ui.activity

import bean.ChatBean
import com.tools.app.common.gson
import com.tools.app.request.TranslateItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 翻译 beanList 中尚未处理的条目，并在每条之后保存结果
 */
internal suspend fun MainFragment7.translateBeans(beanList: ArrayList<ChatBean>, fromLang: String, toLang: String, parentId: Ref.ObjectRef<Long>, id: Ref.LongRef) {
    beanList.forEach {
        // Items with any other status are skipped, so a rerun only handles untranslated entries.
        if (it.status == 0) {
            withContext(Dispatchers.IO) {
                val req = translateImage(it.path)
                if (req != null) {
                    it.status = 1
                    it.item = TranslateItem(req.imagePath)
                } else {
                    it.status = 2
                }
                val result = gson().toJson(beanList)
                saveTranslation(result, fromLang, toLang, parentId.element, 1, id.element, 2)
            }
        }
    }
}
