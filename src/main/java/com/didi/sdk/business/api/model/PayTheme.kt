/*
 * Source-only marker for parameters, fields and functions holding a pay theme; its two int codes
 * are the companion constants below.
 */
package com.didi.sdk.business.api.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@MustBeDocumented
annotation class PayTheme {

    companion object {
        const val HH = 1

        const val KF = 2
    }
}
