package com.didi.sdk.business.api

/** Another name of [StorageManager], as some callers know it. */
typealias StorageProvider = StorageManager
