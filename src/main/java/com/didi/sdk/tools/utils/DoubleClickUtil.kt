package com.didi.sdk.tools.utils

class DoubleClickUtil {
  companion object {
    private const val CONSTANT_1000 = 1000
    /**
     * Shared by all callers, so clicks on different views throttle each other.
     */
    private var sLastClickTime: Long = 0

    /**
     * 是否快速点击,默认间隔时间为1*1000毫秒
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastDoubleClick(CONSTANT_1000)

    /**
     * 是否快速点击 <p> 解释: <br /> 短时间内连续点击的时间间隔小于设定的间隔时间
     *
     * @param timeLength 间隔时间
     * @return 如果快速点击返回 true, 否则返回 false
     */
    @JvmStatic
    fun isFastDoubleClick(timeLength: Int): Boolean {
      val currTime = System.currentTimeMillis()
      val interval = currTime - sLastClickTime
      // Zero or negative intervals count as not fast, so a clock moving backwards re-arms the
      // timer; only a non-fast click updates the last click time.
      return if (interval in 1 until timeLength) {
        // 快速点击
        true
      } else {
        sLastClickTime = currTime
        false
      }
    }
  }
}
