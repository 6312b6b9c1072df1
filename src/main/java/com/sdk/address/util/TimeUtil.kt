/*
 * Converts between "HH:mm" strings and hour/minute pairs. It creates a new SimpleDateFormat on
 * each call and returns null instead of throwing when input is empty or cannot be parsed or
 * formatted.
 */
package com.sdk.address.util

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {

    private const val FORMAT_PATTERN_HM = "HH:mm"

    fun convertTimeStr2HM(time: String): IntArray? {
        if (TextUtils.isEmpty(time)) return null
        try {
            val date: Date? = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault()).parse(time)
            if (date != null) {
                // The calendar only splits the parsed date into 24-hour fields, so "09:05" yields
                // [9, 5].
                return Calendar.getInstance().apply {
                    setTime(date)
                }.run {
                    intArrayOf(
                        get(Calendar.HOUR_OF_DAY),
                        get(Calendar.MINUTE)
                    )
                }
            }
        } catch (ignored: Throwable) {
        }
        return null
    }

    fun convertTimeHM2Str(hourOfDay: Int, minute: Int): String? {
        try {
            val calendar = Calendar.getInstance()
            // The other fields keep the current moment; only hour and minute matter, so (7, 3)
            // formats as "07:03".
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            val format = SimpleDateFormat(FORMAT_PATTERN_HM, Locale.getDefault())
            return format.format(calendar.time)
        } catch (ignored: Throwable) {
        }
        return null
    }

}
