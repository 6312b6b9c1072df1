package com.didiglobal.teemo

/**
 * One HTTP call, filled by the host's per-call listener: [startTime] (uptime ms) when it starts,
 * [httpRTT] (ms) when its response arrives; [recordTime] is set when [Observer] takes it.
 */
class CallRecord(val id: Long, val startTime: Long = now()) {
    /**
     * -1 until a response arrives.
     */
    var httpRTT: Int = -1
    /**
     * 0 until Observer takes the record.
     */
    var recordTime: Long = 0L
}
