package com.didi.sdk.foundation.core.audiorecorder.api

/** Told of each record file's upload result. */
interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)

    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    /**
     * A plain snapshot of one record file, handed to listeners. The path and name may be null.
     */
    data class SimpleRecord(
        val filePath: String?,
        val fileName: String?,
        val duration: Long,
        val fileSize: Long,
        val uploadState: Int,
        val startTime: Long,
        val endTime: Long
    )
}
