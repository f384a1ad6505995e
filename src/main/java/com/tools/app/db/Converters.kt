/*
 * Turns integer id sets into one comma-delimited text column and back for Room, plus a date tag
 * helper.
 */
package com.tools.app.db

import androidx.room.TypeConverter

/** Group id sets are stored as ",1,2," so a group can be matched with LIKE '%,id,%'. */
class Converters {
    @TypeConverter
    fun fromIds(ids: MutableSet<Int>): String = if (ids.isEmpty()) "" else ids.joinToString(",", ",", ",")

    @TypeConverter
    fun toIds(text: String): MutableSet<Int> = text.split(",").mapNotNull { it.toIntOrNull() }.toMutableSet()
}

/**
 * Builds a new formatter on every call, so no SimpleDateFormat is shared between threads; the
 * output uses the default time zone, so the same time can tag different days on different devices.
 */
internal fun dateTagOf(time: Long): String =
    java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(time))
