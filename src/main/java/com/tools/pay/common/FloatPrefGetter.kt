/*
 * Reads a float preference from Storage, falling back to 0.0f when defaultValue is null.
 */
package com.tools.pay.common

internal class FloatPrefGetter(private val storage: Storage, private val defaultValue: Float?) : Function1<String, Float> {
  override fun invoke(name: String): Float = storage.sp.getFloat(name, defaultValue ?: 0.0f)
}
