/*
 * Int codes for a grant result: denied is 0 and granted is 1. UNKNOWN (2) covers every other
 * state. The annotation is source-only, so compiled code sees plain Ints.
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
annotation class GrantStatus {
    companion object {
        const val DENIED = 0
        const val GRANTED = 1
        const val UNKNOWN = 2
    }
}
