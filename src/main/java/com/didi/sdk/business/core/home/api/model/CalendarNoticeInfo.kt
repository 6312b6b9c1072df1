package com.didi.sdk.business.core.home.api.model

/** A calendar reminder the home page offers: times in server seconds. */
data class CalendarNoticeInfo(
    val title: String? = null,
    val content: String? = null,
    val startTime: Long? = null,
    val duration: Long? = null,
    val alarmTime: Long? = null
)
