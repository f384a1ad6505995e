/*
 * The strings start empty and status starts at 0 until a translation fills them in.
 */
package model

/** A text translation of the style-7 feed: source, joined result, status 0 pending/1 ok/2 failed. */
class TextBean {
    var source = ""
    var target = ""
    var result = ""
    var status = 0
}
