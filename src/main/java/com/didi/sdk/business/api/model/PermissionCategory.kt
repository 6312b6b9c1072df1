/*
 * Source-only marker for parameters, fields and functions naming a permission category, one of
 * five int codes numbered 1 to 5.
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
annotation class PermissionCategory {

    /**
     * Codes start at 1 with no gaps, so a value of 0 matches no category.
     */
    companion object {
        /**
         * 日历权限
         */
        const val CALENDAR = 1

        /**
         * 相机权限
         */
        const val CAMERA = 2

        /**
         * 定位权限
         */
        const val LOCATION = 3

        /**
         * 手机状态权限
         */
        const val PHONE_INFO = 4

        /**
         * SDCARD权限
         */
        const val SDCARD = 5
    }
}
