/*
 * A read-write property delegate that passes each read to decode and each write to encode, keyed
 * by the given key or else the property's name.
 */
package com.tools.app.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceProperty<V>(
    private val key: String?,
    private val decode: (String) -> V,
    private val encode: (String, V) -> Boolean
) : ReadWriteProperty<Any, V> {
    override fun getValue(thisRef: Any, property: KProperty<*>): V {
        return decode(key ?: property.name)
    }
    override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        // The Boolean that encode returns is discarded, so a failed write goes unnoticed here.
        encode(key ?: property.name, value)
    }
}
