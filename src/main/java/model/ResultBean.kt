/*
 * Every field starts null and has no default, so unset data, source or target read as null.
 */
package model

/** A stored result whose data holds the source and target text. */
class ResultBean {
    var data: Data? = null

    class Data {
        var source: String? = null
        var target: String? = null
    }
}
