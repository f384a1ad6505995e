package bean

/** A document row of the style-7 feed/history. */
class DocBean {
    var translation: Translation? = null
    var type: String? = null
    var name = ""
    var size = 0L
    var icon: String? = null
    var title = ""
    var timestamp = 0L
    var status = 0

    class Translation {
        var url = ""
        var name = ""
    }
}
