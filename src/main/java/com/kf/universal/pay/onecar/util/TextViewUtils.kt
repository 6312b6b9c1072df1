/*
 * Null-safe TextView extensions that apply text only when the string has non-whitespace content;
 * otherwise they leave the text alone, hide the view, or use a fallback.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setNotNullOrBlank(str: CharSequence?) : Boolean{
    if (this == null) return false
    // Blank input leaves the current text and visibility untouched.
    if (str.isNullOrBlank()) return false
    text = str
    return true
}

/**
 * 设置某个控件文本，如果控件文本为空，或者为空字符串，那么结束本次链式调用，控件本身为隐藏状态
 */
fun TextView?.notNullOrBlankToVisible(str: CharSequence?, predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null): Boolean {
    if (this == null) return false
    if (str.isNullOrBlank()) {
        visibility = View.GONE
        return false
    }
    // When the predicate returns true, str is not assigned; with no predicate or a false result it
    // is. The view is shown either way.
    if (predicate?.invoke(this, str) != true) {
        text = str
    }
    visibility = View.VISIBLE
    return true
}

//设置文字，如果文字没有，设置默认字符串
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
    if (this == null) return
    text = if (str.isNullOrBlank()) def else str
}

//根据字符串显示或隐藏
fun TextView?.visibleOrInvisible(str: CharSequence?) {
    if (this != null) {
        if (str.isNullOrBlank()) {
            // INVISIBLE keeps the view's layout space, unlike GONE above.
            visibility = View.INVISIBLE
        } else {
            text = str
            visibility = View.VISIBLE
        }
    }
}
