package bean

import com.tools.app.request.TranslateItem

/** One picture or text item of a style-7 feed/history row (JSON in Translate7.pronunciation). */
class ChatBean {
    var type = 0
    var status = 0
    var path = ""
    var imagePath: String? = null
    var translate = Translate()
    var content = Content()
    var image = Image()
    var item = TranslateItem()

    class Translate {
        var favoriteGroups: String? = null
        var targetText: String? = null
    }

    class Content {
        var text = ""
        var imageUrl: String? = null
    }

    class Image {
        var path = ""
    }
}
