package com.didi.sdk.business.api

/** Another name of [DriverInfo]'s login state, as some callers know it. */
typealias LoginManager = DriverInfo
