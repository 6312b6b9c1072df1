/*
 * Extension checks on DLocation. One flags a NaN in any of five fields; the other rejects
 * out-of-range coordinates.
 */
package com.didichuxing.bigdata.dp.locsdk.common.util

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

fun DLocation.isNaNError() =
    latitude.isNaN()
            || longitude.isNaN()
            || accuracy.isNaN()
            || bearing.isNaN()
            || speed.isNaN()

/**
 * Rejects the exact (0, 0) point and values beyond ±180 longitude or ±90 latitude. A NaN
 * coordinate passes, because every comparison with NaN is false.
 */
fun DLocation.locCorrect() =
    !(longitude == 0.0 && latitude == 0.0)
            && !(longitude > 180)
            && !(latitude > 90)
            && !(longitude < -180)
            && !(latitude < -90)
