/*
 * Writes a string-set preference asynchronously; Android treats a null value as removing the key.
 */
package com.tools.pay.common

internal class StringSetPrefSetter(private val storage: Storage) : Function2<String, Set<String>?, Unit> {
  override fun invoke(name: String, value: Set<String>?) {
    storage.sp.edit().putStringSet(name, value).apply()
  }
}
