/*
 * Suspend helpers run a Retrofit call synchronously on the IO dispatcher and turn every failure,
 * whether a thrown error, a non-2xx status, a missing body or a non-OK envelope, into null or
 * false; two extensions build JSON and form bodies from maps.
 */
package com.tools.app.net

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

suspend fun <T> requestBody(call: Call<T>): T? {
    val response: Response<T>
    try {
        response = withContext(Dispatchers.IO) { call.execute() }
    } catch (e: Throwable) {
        return null
    }
    // A non-2xx reply yields null without reading the error body.
    if (!response.isSuccessful) return null
    return response.body()
}

/**
 * This also unwraps the envelope, so a successful envelope whose result is null returns null, just
 * as a failure does.
 */
suspend fun <T> requestSimple(call: Call<DataResponse<T>>): T? {
    val response: Response<DataResponse<T>>
    try {
        response = withContext(Dispatchers.IO) { call.execute() }
    } catch (e: Throwable) {
        return null
    }
    if (!response.isSuccessful) return null
    val data = response.body() ?: return null
    if (!data.isSuccess()) return null
    return data.data
}

/**
 * Reports only the envelope's status and ignores its result.
 */
suspend fun <T> requestSimpleNoData(call: Call<DataResponse<T>>): Boolean {
    val response: Response<DataResponse<T>>
    try {
        response = withContext(Dispatchers.IO) { call.execute() }
    } catch (e: Throwable) {
        return false
    }
    if (!response.isSuccessful) return false
    val data = response.body() ?: return false
    return data.isSuccess()
}

/**
 * 将 Map 转换为 JSON 格式的 RequestBody
 */
fun <K, V> Map<K, V>.toJsonBody(): RequestBody =
    Gson().toJson(this).toRequestBody("application/json; charset=utf-8".toMediaType())

/** Form-urlencoded body of the map's entries. */
fun Map<String, String>.toFormBody(): RequestBody =
    FormBody.Builder().apply { forEach { (k, v) -> add(k, v) } }.build()
