/*
 * One nullable Result holds the spoken text and its pronunciation, both optional.
 */
package bean

/** A voice/talk history row. */
class TalkBean {
    var result: Result? = null

    class Result {
        var text: String? = null
        var pronunciation: String? = null
    }
}
