/*
 * Source-only marker for parameters, fields and functions holding a client type, with the three
 * int codes kept as companion constants.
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
annotation class ClientType {

    /**
     * Codes run from 0 to 2, unlike the sibling markers, whose codes start at 1.
     */
    companion object {
        const val CLIENT_TYPE_HXZ = 0

        const val CLIENT_TYPE_HH = 1

        const val CLIENT_TYPE_KQ = 2

    }
}
