/*
 * Writes an int preference to Storage asynchronously through apply.
 */
package com.tools.pay.common

internal class IntPrefSetter(private val storage: Storage) : Function2<String, Int, Unit> {
  override fun invoke(name: String, value: Int) {
    storage.sp.edit().putInt(name, value).apply()
  }
}
