/*
 * Writes a float preference to Storage asynchronously through apply.
 */
package com.tools.pay.common

internal class FloatPrefSetter(private val storage: Storage) : Function2<String, Float, Unit> {
  override fun invoke(name: String, value: Float) {
    storage.sp.edit().putFloat(name, value).apply()
  }
}
