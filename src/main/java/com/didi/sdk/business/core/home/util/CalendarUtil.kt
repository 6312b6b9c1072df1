package com.didi.sdk.business.core.home.util

/** Calendar entries the home page adds for its reminders. */
object CalendarUtil {
    /** One entry: times in milliseconds, the alarm in minutes before the start. */
    data class CalendarEvent(
        val title: String,
        val content: String,
        val startTime: Long,
        val endTime: Long,
        val alarmMinutes: Int
    )
}
