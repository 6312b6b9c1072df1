package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/** The app's facts the recorder needs: where it keeps files, the app's version and the user. */
data class AudioRecordConfig(
    val cacheDir: File,
    val appVersionCode: Int,
    val appCode: Int,
    val updateTime: Long,
    val token: String,
    val baseProductName: String?,
    val uploadUrl: String
)
