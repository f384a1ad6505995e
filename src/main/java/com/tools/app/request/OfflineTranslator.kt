/*
 * Realtime speech translation over a websocket. The url is the base address with its scheme turned
 * to websocket, a START message opens the session with the languages and the sample rate, and each
 * server message either starts recording or passes interim or final text to the listener through
 * the handler.
 */
package com.tools.app.request

import com.google.gson.JsonObject
import com.tools.app.common.gson

/** Realtime speech over the Baidu cloud websocket (the [RealtimeTranslator] protocol), used when the own API is off. */
object OfflineTranslator : BaseRealtimeTranslator() {
    /**
     * Only the leading http is swapped, so http becomes ws and https becomes wss.
     */
    override fun getUrl() = BaiduTranslator.baseUrl.replaceFirst("http", "ws") + "/ws/realtime_speech_trans"

    override fun getStartMessage(): String = gson().toJson(mapOf(
        "type" to "START", "from" to fromLanguage, "to" to toLanguage,
        "app_id" to "YOUR_APP_ID", "app_key" to "YOUR_APP_KEY", "sampling_rate" to sampleRate
    ))

    override fun getStopMessage(): String = gson().toJson(mapOf("type" to "FINISH"))

    override fun handleMessage(text: String) {
        runCatching {
            val json = gson().fromJson(text, JsonObject::class.java)
            // A non-zero code drops the message; runCatching also swallows missing fields or
            // fields of the wrong type.
            if (json["code"].asInt != 0) return
            val data = json["data"].asJsonObject
            when (data["status"].asString) {
                "STA" -> {
                    handler.post { listener?.onStarted() }
                    // Recording begins only after the server answers with STA.
                    startRecord()
                }
                "TRN" -> {
                    val result = data["result"].asJsonObject
                    val fin = result["type"].asString == "FIN"
                    // Final results read the sentence fields and interim ones the asr fields; an
                    // absent field becomes empty text.
                    val src = result[if (fin) "sentence" else "asr"]?.asString.orEmpty()
                    val dst = result[if (fin) "sentence_trans" else "asr_trans"]?.asString.orEmpty()
                    // The listener is read when the posted task runs, so a listener cleared in
                    // between receives nothing.
                    handler.post { listener?.onResult(src, dst, fin) }
                }
            }
        }
    }
}
