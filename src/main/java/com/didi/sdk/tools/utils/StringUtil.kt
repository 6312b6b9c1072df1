package com.didi.sdk.tools.utils

/** Another name of [StringUtils], as some callers know it. */
typealias StringUtil = StringUtils
