/*
 * Converts dp and sp sizes to pixels using system display metrics, which are read once on first
 * use. It also builds the starting text for a scrolling number by lowering each digit by one, with
 * 0 wrapping to 9. The integer part and the first fraction part are handled separately.
 */
package com.kf.universal.pay.onecar.util

import android.content.res.Resources

/*
 *  dpToPx是将dp 转px 用于对控件大小等的设置  spToPx与dpToPx类似
 *
 *  getInitScrollNumStr 用于输入字符串获取滚动初始字符串，比如输入字符串10.24，返回每个数字加9之后模10
 *                      如这里输出为 09.13
 */
val density: Float by lazy {
    Resources.getSystem().displayMetrics.density
}

val scale: Float by lazy {
    Resources.getSystem().displayMetrics.scaledDensity
}

fun <T : Number> T.dpToPx(): Int = dpToPxFloat().toInt()

/**
 * Adding 0.5 before the Int truncation in dpToPx rounds positive values to the nearest pixel.
 */
fun <T : Number> T.dpToPxFloat(): Float = if (this == 0) 0f else toFloat().times(density).plus(0.5f)

/**
 * sp转px
 */
inline fun <reified T: Number> T.spToPx(): Int = toFloat().times(scale).plus(0.5f).toInt()

/**
 * 根据初始的字符串获取初始化字符串如1234.56输出0123.45
 */
@Throws(NumberFormatException::class)
fun getInitScrollNumStr(numStr: String): String {
    val numArr = numStr.split(".")
    val leftStr = getInitNumGroupStr(numArr[0])
    // An integer part with no leading digit, such as ".5", throws. A blank fraction part drops the
    // dot.
    if (leftStr.isBlank()) throw NumberFormatException()
    val rightStr = if(numArr.size > 1) getInitNumGroupStr(numArr[1]) else ""
    return if(rightStr.isBlank()) {
        leftStr
    }else{
        "$leftStr.$rightStr"
    }
}

/**
 * 将数字字符串进行处理，每位加9后模10，遇到非数字字符时停止
 */
private fun getInitNumGroupStr(groupStr: String?): String {
    if (groupStr.isNullOrBlank()) return ""
    var tempGroupStr = ""
    try {
        for (i in 0 until groupStr.length) {
            // Adding 9 modulo 10 lowers each digit by one, so "10" becomes "09". A non-digit ends
            // the loop but keeps the digits already built.
            tempGroupStr += (Integer.parseInt(groupStr.subSequence(i, i + 1).toString()) + 9) % 10
        }
    } catch (e: NumberFormatException) {
    }
    return tempGroupStr
}
