/*
 * Int codes for a switch that is closed (0), open (1) or unknown (2). The source-retained
 * annotation tags parameters, fields and functions but adds no runtime check.
 */
package com.didi.sdk.business.core.safety.collect.model.type

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ToggleStatus {
    companion object {
        const val CLOSE = 0
        const val OPEN = 1
        const val UNKNOWN = 2
    }
}
