/*
 * Envelope that adds the "result" payload; isSuccess is false when no status was parsed.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class DataResponse<T> : MessageResponse() {
    @SerializedName("result")
    var data: T? = null
        private set

    fun isSuccess(): Boolean {
        return message?.isOk() ?: false
    }
}
