/*
 * Sets a color's alpha channel to a new value. The float form scales a 0–1 ratio to 0–255 and
 * passes it to the int form. The int form clamps the value and puts it in the top byte. The Int
 * extensions forward to these functions.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt

/**
 * 获取颜色，包括半透明
 */
class ColorUtil {

  /**
   * 获取半透明颜色
   * @param alpha 透明比例，取值范围是0~1。0代表全透明，1代表不透明
   */
  fun @receiver:ColorInt Int.getWithAlpha(alpha: Float) = getColorWithAlpha(this, alpha)

  /**
   * 获取半透明颜色
   * @param alpha 透明值，取值范围是0~255。0代表全透明，255代表不透明
   */
  fun @receiver:ColorInt Int.getWithAlphaInt(alpha: Int) = getColorWithAlphaInt(this, alpha)

  companion object {
    /**
     * 获取半透明颜色
     * @param alpha 透明比例，取值范围是0~1。0代表全透明，1代表不透明
     */
    @JvmStatic
    @ColorInt
    fun getColorWithAlpha(color: Int, alpha: Float): Int {
      // The cast truncates, so 0.5f gives 127; ratios outside 0..1 are clamped in the next call.
      return getColorWithAlphaInt(color, (alpha * 255).toInt())
    }

    /**
     * 获取半透明颜色
     * @param alpha 透明值，取值范围是0~255。0代表全透明，255代表不透明
     */
    @JvmStatic
    @ColorInt
    fun getColorWithAlphaInt(color: Int, alpha: Int): Int {
      val clampedAlpha = Math.min(255, Math.max(0, alpha))
      return (clampedAlpha shl 24) + (color and 0xFFFFFF)
    }
  }

}
