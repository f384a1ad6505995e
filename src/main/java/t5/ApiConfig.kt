/*
 * Read on every request, so a change applies to the next call.
 */
package t5

/** Pay backend settings: base address (default what the code names) and the request signing key. */
object ApiConfig {
    @JvmField var baseUrl = "https://pay.example/api/v1/"
    @JvmField var apiKey = ""
}
