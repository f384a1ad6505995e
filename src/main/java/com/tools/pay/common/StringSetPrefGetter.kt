/*
 * Reads a string-set preference from Storage; a null defaultValue becomes a new, empty, mutable
 * set.
 */
package com.tools.pay.common

internal class StringSetPrefGetter(private val storage: Storage, private val defaultValue: Set<String>?) : Function1<String, Set<String>?> {
  override fun invoke(name: String): Set<String>? = storage.sp.getStringSet(name, defaultValue ?: mutableSetOf())
}
