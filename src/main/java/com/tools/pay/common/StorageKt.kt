/*
 * Builds PrefProperty delegates for Storage from a key plus getter and setter lambdas over sp; a
 * null default reads as an empty string or false.
 */
package com.tools.pay.common

internal fun Storage.string(name: String? = null, defaultValue: String? = null) = PrefProperty(
    name,
    { k: String -> sp.getString(k, defaultValue ?: "") },
    { k: String, value: String? -> sp.edit().putString(k, value).apply() }
)

internal fun Storage.bool(name: String? = null, defaultValue: Boolean? = null) = PrefProperty(
    name,
    { k: String -> sp.getBoolean(k, defaultValue ?: false) },
    { k: String, value: Boolean -> sp.edit().putBoolean(k, value).apply() }
)
