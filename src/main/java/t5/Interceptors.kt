/*
 * OkHttp interceptors for pay requests. One adds the bearer token, one logs each exchange, and one
 * adds a timestamp and its signature header.
 */
package t5

import android.util.Log
import com.tools.pay.common.Storage
import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the pay user's token. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A failed token read is treated like no token, and an empty token adds no header.
        val token = runCatching { Storage.accessToken }.getOrNull().orEmpty()
        val b = chain.request().newBuilder()
        if (token.isNotEmpty()) b.header("Authorization", "Bearer $token")
        return chain.proceed(b.build())
    }
}

class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val r = chain.proceed(chain.request())
        Log.d("PaySdk", "${r.request.method} ${r.request.url} ${r.code}")
        return r
    }
}

/** Signs each request: sign = sha256(timestamp + apiKey). */
class SignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ts = System.currentTimeMillis().toString()
        // Lowercase hex of the 32-byte digest, so 64 characters. %02x on a Byte prints negative
        // values as unsigned, so -1 becomes ff.
        val sign = MessageDigest.getInstance("SHA-256").digest((ts + ApiConfig.apiKey).toByteArray())
            .joinToString("") { "%02x".format(it) }
        return chain.proceed(chain.request().newBuilder().header("timestamp", ts).header("sign", sign).build())
    }
}
