/*
 * Rounds using HALF_EVEN through BigDecimal, so 2.5 scaled to 0 digits gives 2.0.
 */
package com.didiglobal.teemo.util

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.scale(newScale: Int): Double
    = BigDecimal(this).setScale(newScale, RoundingMode.HALF_EVEN).toDouble()

fun Float.scale(newScale: Int): Float
    = BigDecimal(this.toDouble()).setScale(newScale, RoundingMode.HALF_EVEN).toFloat()
