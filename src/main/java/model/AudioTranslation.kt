/*
 * Same shape as AudioRecord, but it keeps a local path, and recordId starts at 0.
 */
package model

import com.tools.app.request.SpeechTranslateResult

/** A recorded conversation turn and its translation; status 0 pending/1 ok/2 failed. */
class AudioTranslation(var path: String = "", var length: Long = 0) {
    var result: SpeechTranslateResult? = null
    var recordId = 0L
    var status = 0
}
