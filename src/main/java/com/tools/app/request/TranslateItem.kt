package com.tools.app.request

/** A translated picture file: where it is, its name and size in bytes. */
class TranslateItem {
    var filePath = ""
    var name = ""
    var size = 0L
}
