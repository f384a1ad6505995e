/*
 * Compares two epoch-millisecond times by calendar year and day of year in the default time zone,
 * so 23:59 and 00:01 of the next day differ.
 */
package com.tools.app.utils

import java.util.Calendar

object DateUtils {
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = time1 }
        val b = Calendar.getInstance().apply { timeInMillis = time2 }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
