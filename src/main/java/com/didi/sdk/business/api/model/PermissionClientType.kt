/*
 * Source-only marker for values naming a permission client type; its two codes reuse the names and
 * values 1 and 2 from PayTheme.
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
annotation class PermissionClientType {

    companion object {
        const val HH = 1

        const val KF = 2
    }
}
