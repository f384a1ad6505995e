/*
 * Reads a long preference from Storage, falling back to 0L when defaultValue is null.
 */
package com.tools.pay.common

internal class LongPrefGetter(private val storage: Storage, private val defaultValue: Long?) : Function1<String, Long> {
  override fun invoke(name: String): Long = storage.sp.getLong(name, defaultValue ?: 0L)
}
