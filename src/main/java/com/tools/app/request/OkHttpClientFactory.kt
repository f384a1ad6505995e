/*
 * Supplies an OkHttpClient when the object is invoked as a function, and builds a new client on
 * every call.
 */
package com.tools.app.request

import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

internal object OkHttpClientFactory : () -> OkHttpClient {

    override fun invoke(): OkHttpClient {
        // HTTPS connections accept TLS 1.0 to 1.2 with all enabled cipher suites, and the
        // cleartext spec also allows plain http URLs.
        val httpsSpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(
                TlsVersion.TLS_1_2,
                TlsVersion.TLS_1_1,
                TlsVersion.TLS_1_0
            )
            .allEnabledCipherSuites()
            .build()
        val httpSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(ApiTranslator.SigningInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .connectionSpecs(listOf<ConnectionSpec>(httpsSpec, httpSpec))
            .build()
    }
}
