/*
 * Both lookups ignore their arguments and return the same constant, so every label, index, cipher
 * and key gives one fixed result.
 */
package com.tools.app.common

/**
 * The app id and API keys are held in encoded labels (tid, bdi, bdk, bds, tsign). Decoding them is
 * withheld from this source: both helpers answer an empty string, so the online services that need
 * them are not reached.
 */
object AppIdHelper {
    fun getAppId(label: String, n: Int): String = ""
}

object CryptoUtil {
    fun decrypt(cipher: String, key: String): String = ""
}
