package com.didi.sdk.tools.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Server texts that mark their highlighted parts with braces, e.g. "Read the {agreement}". */
object SpanHelper {

    /** The text without its braces, each braced part in [color]; null gives an empty text. */
    @JvmStatic
    fun highlight(text: String?, color: Int): CharSequence {
        val out = SpannableStringBuilder()
        var start = -1
        for (c in text.orEmpty()) {
            when {
                // A second '{' inside an open part, and a '}' with none open, are kept as text.
                c == '{' && start < 0 -> start = out.length
                c == '}' && start >= 0 -> {
                    // The span covers what was appended since the '{': "a{bc}d" gives "abcd",
                    // coloured 1 to 3.
                    out.setSpan(ForegroundColorSpan(color), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    start = -1
                }
                else -> out.append(c)
            }
        }
        return out
    }

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
