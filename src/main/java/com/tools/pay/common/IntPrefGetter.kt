/*
 * Reads an int preference from Storage, falling back to 0 when defaultValue is null.
 */
package com.tools.pay.common

internal class IntPrefGetter(private val storage: Storage, private val defaultValue: Int?) : Function1<String, Int> {
  override fun invoke(name: String): Int = storage.sp.getInt(name, defaultValue ?: 0)
}
