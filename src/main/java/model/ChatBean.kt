package model

import com.tools.app.request.TranslationResult

/** A picture (or text) item being translated in the style-7 feed; status 0 pending/1 ok/2 failed. */
class ChatBean {
    var status = 0
    var type = 0
    var path = ""
    var translateResult: TranslationResult? = null
    var result: TranslationResult? = null
    var text = Text()

    class Text {
        var original = ""
        var translated = ""
    }
}
