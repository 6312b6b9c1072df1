/*
 * Converts a calendar notice into a CalendarUtil event. It returns null when the content is empty
 * or when start, duration or alarm time is missing.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.tools.utils.StringUtils

fun CalendarNoticeInfo?.toCalendarEvent(): CalendarUtil.CalendarEvent? {
    return if (StringUtils.isEmpty(this?.content)
        || this?.startTime == null
        || this.duration == null
        || this.alarmTime == null
    ) {
        null
    } else {
        CalendarUtil.CalendarEvent(
            title = this.title ?: "",
            content = this.content ?: "",
            startTime = this.startTime!! * 1000,
            endTime = (this.startTime!! + this.duration!!) * 1000L,
            alarmMinutes = ((this.startTime!! - this.alarmTime!!) / 60).toInt()
        )
    }
}
