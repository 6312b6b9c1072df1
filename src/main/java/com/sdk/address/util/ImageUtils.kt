package com.sdk.address.util

import android.content.Context
import android.graphics.Bitmap

/**
 * Prepares a downloaded marker icon: it is drawn at the screen's density.
 */
object ImageUtils {
    /**
     * Null in, null out; a null context leaves the bitmap unchanged.
     */
    @JvmStatic
    fun process(context: Context?, bitmap: Bitmap?): Bitmap? {
        if (context != null && bitmap != null) {
            // Only the density tag changes, so the same pixels are scaled when drawn.
            bitmap.density = context.resources.displayMetrics.densityDpi
        }
        return bitmap
    }
}
