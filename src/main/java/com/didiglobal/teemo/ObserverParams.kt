/*
 * Holds tunable thresholds whose getters each raise the stored value to a fixed minimum. A value
 * below that minimum can still be stored, but reading it back always returns the minimum.
 */
package com.didiglobal.teemo

class ObserverParams{
    /**
     * Setting 500 stores 500, but the getter returns 1000.
     */
    var failedRequestRTT: Int = 7000
        get() = field.coerceAtLeast(1000)
    val rttHalfLife: Int = 30
        get() = field.coerceAtLeast(10)
    val rttMaxCache: Int = 15000
        get() = field.coerceAtLeast(5000)

    val transRTTCoefficient: Double = 1.0
        get() = field.coerceAtLeast(0.1)

    var httpRttEffectiveBodySize: Int = 500
        get() = field.coerceAtLeast(100)
    var httpRttThreshold: Int = 500
        get() = field.coerceAtLeast(100)
    var rttEffectiveTimeMax: Int = 7000
        get() = field.coerceAtLeast(1000)

    var updateRttCount: Int = 10
        get() = field.coerceAtLeast(5)

    var updateRttDiff: Int = 10
        get() = field.coerceAtLeast(5)
    var updateInterval: Int = 10000
        get() = field.coerceAtLeast(1000)
    /**
     * Evaluates to 512 * 1024 = 524288; reads are never below 1024.
     */
    var transRttThreshold: Int = 512 * 1024L.toInt()
        get() = field.coerceAtLeast(1024)
}
