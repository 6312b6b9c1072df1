package com.didi.sdk.tools.utils

/** The click throttle under the name that most callers use: one shared 1 s window ([DoubleClickUtil]). */
object ClickUtils {
    @JvmStatic
    fun isFastClick(): Boolean = DoubleClickUtil.isFastDoubleClick()

    @JvmStatic
    fun isFastDoubleClick(): Boolean = DoubleClickUtil.isFastDoubleClick()
}
