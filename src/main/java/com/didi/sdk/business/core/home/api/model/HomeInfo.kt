package com.didi.sdk.business.core.home.api.model

/** What the home page shows as a notice. */
data class HomeInfo(
    val calendarNotice: CalendarNoticeInfo? = null
)
