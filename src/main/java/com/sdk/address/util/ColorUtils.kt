package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

fun <T : GradientDrawable> T.setStrokeColor(width: Int, color: String?) {
    val col = parseColor(color)
    // parseColor returns -1 for invalid input, which equals opaque white (0xFFFFFFFF), so
    // validity is checked with matchColor.
    if (matchColor(color)) {
        setStroke(width, col)
    }
}

fun <T : GradientDrawable> T.setColor(color: String?) {
    val col = parseColor(color)
    if (matchColor(color)) {
        setColor(col)
    }
}

fun <T : TextView> T.setTColor(color: String?) {

    val col = parseColor(color)
    if (matchColor(color)) {
        setTextColor(col)
    }
}

// Returns -1 when the color string is invalid
fun parseColor(color: String?): Int {
    var parsed = -1
    tryCatch {
        if (matchColor(color)) {
            parsed = Color.parseColor(color)
        }
    }
    return parsed
}

// Accepts #RRGGBB or #AARRGGBB
fun matchColor(color: String?): Boolean {
    color ?: return false

    return Regex("^#([0-9a-fA-F]{6})$").matches(color) ||
            Regex("^#([0-9a-fA-F]{8})$").matches(color)
}

/**
 * Swallows any Exception from the block; callers only see their own defaults.
 */
fun tryCatch(
    block: () -> Unit
) {
    try {
        block.invoke()
    } catch (e: Exception) {
    }
}
