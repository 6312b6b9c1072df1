/*
 * Limits refresh error codes to three values and turns any code into a Chinese message for
 * display.
 */
package com.didi.sdk.business.core.modesettings.api.hundredseventysevenikpsbxm

import androidx.annotation.IntDef

/**
 * 刷新开关的报错类型
 */
@IntDef(ModeRefreshErrorAnnotation.NO_LOCATION, ModeRefreshErrorAnnotation.HTTP_ERROR, ModeRefreshErrorAnnotation.BIZ_ERROR)
@MustBeDocumented
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
annotation class ModeRefreshErrorAnnotation {
    companion object {
        /**
         * Codes outside 1 to 3, such as 0 or -1, take the else branch and return the generic
         * other-error text, so this method never fails on an unknown code.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> "未获取到定位信息"
                HTTP_ERROR -> "网络请求异常"
                BIZ_ERROR -> "业务接口异常"
                else -> "其他异常"
            }
        }

        /**
         * Codes start at 1, so 0 is not a valid error value.
         */
        const val NO_LOCATION = 1 //无定位信息
        const val HTTP_ERROR = 2 // http 请求异常
        const val BIZ_ERROR = 3 // 业务异常
    }
}
