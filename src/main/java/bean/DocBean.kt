/*
 * translation stays null until the file is done; name starts empty, and size and status start at
 * zero.
 */
package bean

/** A document row of the style-7 feed/history: the picked file ([type] its format) and, once done, its translation; status 0 pending/1 ok/2 failed. */
class DocBean {
    var translation: Translation? = null
    var type: String? = null
    var name = ""
    var size = 0L
    var status = 0

    class Translation {
        var url = ""
        var name = ""
    }
}
