/*
 * Mutable holder filled in step by step: result stays null and status stays 0 until a translation
 * comes back.
 */
package model

import com.tools.app.request.SpeechTranslateResult

/** A recorded voice message of the style-7 feed and its translation; status 0 pending/1 ok/2 failed. */
class AudioRecord(var url: String = "", var length: Long = 0) {
    var result: SpeechTranslateResult? = null
    var status = 0
}
