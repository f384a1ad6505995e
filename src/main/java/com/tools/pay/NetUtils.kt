/*
 * Shared networking and formatting helpers for the pay package. Every caller gets the same lazily
 * built OkHttp client through getHttpClient, so its timeouts and interceptors apply to all
 * requests. Maps are turned into JSON request bodies with Gson, and there is a dp-to-pixel
 * converter and a two-decimal formatter.
 */
package com.tools.pay

import android.content.res.Resources
import android.util.TypedValue
import com.google.gson.Gson
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.TlsVersion
import t5.HeaderInterceptor
import t5.LogInterceptor
import t5.SignInterceptor

/**
 * Uses the system display metrics, not an activity's, so 8 dp on a screen with density 3.0 gives
 * 24f.
 */
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}

/**
 * Built on the first read of value and reused afterwards; Kotlin's default lazy is synchronized,
 * so concurrent first reads get one client.
 */
val okHttpClientLazy: Lazy<OkHttpClient> = lazy {
    val cs = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
        .allEnabledCipherSuites()
        .build()
    // Without a cleartext spec, OkHttp would refuse plain http URLs.
    val cs2 = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
    // Application interceptors run in the order they are added: header, then log, then sign.
    OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .connectionSpecs(listOf(cs, cs2))
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(LogInterceptor())
        .addInterceptor(SignInterceptor())
        .build()
}


fun getHttpClient(): OkHttpClient {
    return okHttpClientLazy.value
}

/**
 * Gson serializes the map as a JSON object, so an empty map becomes "{}".
 */
fun <K, V> Map<K, V>.toJsonRequestBody(): RequestBody {
    val json = Gson().toJson(this)
    return json.toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * Keeps at most two decimals, truncated toward zero, and drops trailing zeros: 12.349 gives
 * "12.34" and 3.0 gives "3".
 */
val decimalFormat = DecimalFormat("#.##").apply {
    roundingMode = RoundingMode.DOWN
}
