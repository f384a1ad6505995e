/*
 * Writes a long preference to Storage asynchronously through apply.
 */
package com.tools.pay.common

internal class LongPrefSetter(private val storage: Storage) : Function2<String, Long, Unit> {
  override fun invoke(name: String, value: Long) {
    storage.sp.edit().putLong(name, value).apply()
  }
}
