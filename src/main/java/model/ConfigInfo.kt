/*
 * status defaults to 0, so an absent field reads as disabled; only exactly 1 enables the config.
 */
package model

/** App config from the pay backend (app/config): a switch, an optional notice dialog and free JSON. */
class ConfigInfo(val status: Int = 0, val dialog: AppDialog? = null, val json: String? = null) {
    fun enabled() = status == 1
}

class AppDialog(val title: String? = null, val content: String? = null)
