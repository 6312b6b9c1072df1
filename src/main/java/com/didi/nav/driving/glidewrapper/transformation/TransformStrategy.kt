/*
 * Defines integer codes for bitmap transform strategies and a source-only annotation for marking
 * functions, fields or parameters that take one of these codes.
 */
package com.didi.nav.driving.glidewrapper.transformation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransformStrategy {
    companion object {



        /**
         * NONE is -1, set apart from the strategy codes, which use each value from 1 to 10 exactly
         * once.
         */
        const val NONE : Int = -1
        const val CIRCLE_SHAPE : Int = 2
        const val FIT_CENTER : Int = 1
        const val OPTIONAL_CENTER_CROP : Int = 3
        const val CIRCLE_CROP : Int = 4
        const val OPTIONAL_CIRCLE_CROP : Int = 7
        const val CENTER_INSIDE : Int = 5
        const val OPTIONAL_CENTER_INSIDE : Int = 6
        const val CENTER_CROP : Int = 8
        const val OPTIONAL_FIT_CENTER : Int = 9
        const val ROUND_RECT : Int = 10


    }
}
