/*
 * Delegates a property's reads and writes to the given getter and setter, using the explicit name
 * as the key or else the property's own name. Nothing is cached, so every read calls getter again.
 */
package com.tools.pay.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A preference-backed property; the key is [name] or else the property's name. */
class PrefProperty<T>(private val name: String?, private val getter: (String) -> T, private val setter: (String, T) -> Unit) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getter(name ?: property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(name ?: property.name, value)
}
