/*
 * JSON key "result" fills text and "source" fills translation; text defaults to empty and status
 * to 0.
 */
package bean

import com.google.gson.annotations.SerializedName

/** A text card of the style-7 feed/history; reads the JSON that model.TextBean writes. */
class TextBean {
    @SerializedName("result") var text = ""
    var pronunciation: String? = null
    @SerializedName("source") var translation: String? = null
    var status = 0
}
