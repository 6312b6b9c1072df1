/*
 * Implements Reporter by passing each event to Omega.trackEvent. The single-argument report files
 * its map under a fixed private key. The public constants are string keys and values that callers
 * use to fill those maps.
 */
package com.didi.tools.jvmti.report

import com.didichuxing.omega.sdk.Omega

object CoreReporter : Reporter {
    override fun report(key: String, info: Map<String, Any>) {
        Omega.trackEvent(key, info)
    }

    fun report(value: Map<String, Any>) {
        report(REPORT_KEY, value)
    }

    /**
     * Read only by report(value).
     */
    private const val REPORT_KEY = "tech_jvmti_apm"
    const val JVMTI_STATE: String = "jvmti_state"
    const val ENABLE: String = "enable"
    const val DISABLE: String = "disable"
    const val ERROR: String = "error"
    const val ABILITY_COVERAGE_STATE: String =
        "ability_coverage_state"
    const val ABILITY_COVERAGE_VERSION: String =
        "ability_coverage_version"
    const val ABILITY_COVERAGE_COMPRESS_SIZE: String =
        "ability_coverage_compress_size"
    const val ABILITY_COVERAGE_CLASS_INFO: String =
        "ability_coverage_class_info"
    const val INFO: String = "info"
}
