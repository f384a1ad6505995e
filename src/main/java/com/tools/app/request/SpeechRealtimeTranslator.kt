/*
 * Builds a signed WebSocket URL, sends JSON start and stop messages, and maps the service's status
 * replies onto listener callbacks. Reconnection, recording and socket handling come from
 * BaseRealtimeTranslator; this object supplies only the wire format.
 */
package com.tools.app.request

import android.net.Uri
import com.google.gson.JsonObject
import com.tools.app.AppContext
import com.tools.app.common.AppIdHelper
import java.util.Locale
import token.TokenUtil
import com.tools.app.common.gson
import com.tools.app.common.tidLabel

object SpeechRealtimeTranslator : BaseRealtimeTranslator() {
    override fun getUrl(): String {
        // replaceFirst turns an http base into ws and an https base into wss, since only the
        // leading http is replaced.
        return ApiTranslator.baseUrl.replaceFirst("http", "ws") + "/v1/mt/ws?" + buildQueryString()
    }

    private fun buildQueryString(): String {
        // The token and nonce are read again on each call, so every reconnect gets a new
        // signature.
        val token = TokenUtil.getToken(AppContext.get()).orEmpty()
        val locale = Locale.getDefault().toLanguageTag()
        val timestamp = System.currentTimeMillis().toString()
        val region = tidLabel
        val appId = AppIdHelper.getAppId(region, 4)
        val map = mutableMapOf(
            "token" to token,
            "locale" to locale,
            "nonce" to timestamp,
            "app_id" to appId,
            "version" to "2.0.9",
            "pkg" to "com.example.translator"
        )
        // The signature is computed over the six fields before sign is added, so it does not cover
        // itself. The map keeps insertion order in the joined query.
        map["sign"] = ApiTranslator.sign(map)

        return map.map {
            "${it.key}=${Uri.encode(it.value)}"
        }.joinToString("&")
    }

    override fun handleMessage(text: String) {
        try {
            val root = gson().fromJson(text, JsonObject::class.java)
            val code = root["code"]?.asInt
            // Replies without code 200, replies with an unknown status and replies that fail to
            // parse are dropped silently by the catch.
            if (code == 200) {
                val data = root.getAsJsonObject("data")
                when (data["status"]?.asString) {
                    "START" -> {
                        handler.post { notifyStarted() }
                        // Recording starts only once the service confirms START, and startRecord
                        // is called directly on the socket's thread rather than posted.
                        startRecord()
                    }

                    "TRANSLATING" -> {
                        val sourceText = data["from_text"]?.asString
                        val targetText = data["to_text"]?.asString
                        // Missing fields stay null here and become empty strings in notifyResult.
                        handler.post { notifyResult(sourceText, targetText) }
                    }

                    "STOP", "CLOSE" -> {
                        val sourceText = data["from_text"]?.asString
                        val targetText = data["to_text"]?.asString
                        handler.post { notifyFinalResult(sourceText, targetText) }
                    }
                }
            }
        } catch (_: Throwable) {
        }
    }

    private fun notifyStarted() {
        listener?.onStarted()
    }

    private fun notifyResult(sourceText: String?, targetText: String?) {
        listener?.onResult(sourceText.orEmpty(), targetText.orEmpty(), false)
    }

    /**
     * Identical to the start message except that type is CLOSE.
     */
    override fun getStopMessage(): String {
        return gson().toJson(
            mapOf(
                "from_lang" to fromLanguage,
                "to_lang" to toLanguage,
                "sample_rate_hertz" to sampleRate,
                "type" to "CLOSE"
            )
        )
    }

    override fun getStartMessage(): String {
        return gson().toJson(
            mapOf(
                "from_lang" to fromLanguage,
                "to_lang" to toLanguage,
                "sample_rate_hertz" to sampleRate,
                "type" to "START"
            )
        )
    }

    private fun notifyFinalResult(sourceText: String?, targetText: String?) {
        listener?.onResult(sourceText.orEmpty(), targetText.orEmpty(), true)
    }
}
