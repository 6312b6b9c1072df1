package com.didi.sdk.tools.utils

/** Another name of [TimeUtil], as some callers know it. */
typealias TimeUtils = TimeUtil
