/*
 * url takes either a "url" or a "path" key. Inside Result, "source" fills text and "target" fills
 * its own url, so a row can carry two different urls.
 */
package bean

import com.google.gson.annotations.SerializedName

/** A voice row of the style-7 feed; reads the JSON that model.AudioRecord and model.AudioTranslation (conversation) write. */
class VoiceBean {
    var status = 0
    @SerializedName(value = "url", alternate = ["path"]) var url = ""
    var result: Result? = null

    class Result {
        @SerializedName("source") var text: String? = null
        @SerializedName("target") var url: String? = null
    }
}
