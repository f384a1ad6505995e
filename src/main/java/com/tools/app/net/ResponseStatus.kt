/*
 * Status block of each envelope; only code is read, and isOk accepts exactly 200, so an absent
 * code stays 0 and fails.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ResponseStatus {
    @SerializedName("code")
    private var code = 0

    @SerializedName("messageInfo")
    private var messageInfo: String? = null

    @SerializedName("serverTime")
    private var serverTime: Long = 0

    fun isOk(): Boolean {
        return code == 200
    }
}
