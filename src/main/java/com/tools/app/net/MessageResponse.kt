/*
 * Base envelope holding the "message" status, with a private setter that Gson fills by reflection.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

open class MessageResponse {
    @SerializedName("message")
    var message: ResponseStatus? = null
        private set
}
