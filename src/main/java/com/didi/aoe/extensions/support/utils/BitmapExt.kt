/*
 * Reports a bitmap's allocated size, using allocationByteCount from KitKat on and byteCount on
 * older releases.
 */
package com.didi.aoe.extensions.support.utils

import android.graphics.Bitmap
import android.os.Build

fun Bitmap.getCompatAllocationByteCount(): Int {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) allocationByteCount else byteCount
}
