/*
 * Gson-mapped reply envelope: @SerializedName binds error_code, result_num, log_id, error_msg and
 * data to fields. Only the TranslationResult payload is exposed, through getData, which returns
 * null when no data object was parsed.
 */
package com.tools.app.request;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public final class ApiResponse {
    @SerializedName("error_code")
    @Nullable
    private Integer errorCode = 0;
    @SerializedName("result_num")
    @Nullable
    private Integer resultNum = 0;
    @SerializedName("log_id")
    @Nullable
    private String logId;
    @SerializedName("error_msg")
    @Nullable
    private String errorMsg;
    @SerializedName("data")
    @Nullable
    private TranslationResult data;

    @Nullable
    public final TranslationResult getData() {
        return this.data;
    }

}
