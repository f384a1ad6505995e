/*
 * Mutable fields with non-null defaults, so a new row starts at status 0 with an empty path, a
 * blank TranslateItem and an empty Text pair.
 */
package bean

import com.tools.app.request.TranslateItem

/** One picture or text item of a style-7 feed/history row (JSON in Translate7.pronunciation); status 0 pending/1 ok/2 failed. */
class ChatBean {
    var status = 0
    var path = ""
    var item = TranslateItem()
    var text = Text()

    class Text {
        var original = ""
        var translated = ""
    }
}
