package com.didi.sdk.tools.utils

import java.io.Closeable

/**
 * Any Throwable from close() is swallowed; the receiver is returned so calls can chain, or null
 * when the receiver is null.
 */
fun Closeable?.closeQuietly(): Closeable? = when {
  this == null -> null
  else -> {
    try {
      close()
    } catch (_: Throwable) {
    }
    this
  }
}
