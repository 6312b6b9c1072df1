package com.didiglobal.teemo

/**
 * Settings of the active probe [Detector]; times in ms.
 */
class DetectParams {
    /** host whose addresses are probed; empty turns probing off */
    var host: String = ""
    /** a call pending this long counts as stalled */
    var pendingMillis: Long = 3000
    /** a call pending longer than this is dropped */
    var expireMillis: Long = 10000
    /** stalled calls that start a probe */
    var pendingCountThreshold: Int = 3
    /** least time between two probes */
    var minIntervalMillis: Long = 60000
    /** time for the DNS lookup */
    var pingTimeout: Long = 3000
    /** time for each TCP connect */
    var connectTimeout: Int = 3000
}
