/*
 * Holds a file path together with its name and its byte length, both read once at construction;
 * later changes to filePath do not update them.
 */
package com.tools.app.request

import java.io.File

/** A translated picture file: where it is, its name and size in bytes. */
class TranslateItem(var filePath: String = "") {
    var name = File(filePath).name
    var size = File(filePath).length()
}
