package com.facebook.react.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * An expression of an intent. To mark something as @VisibleForTesting should be an observation and
 * conscious decision to make it package-private or public, instead of private.
 */
@Retention(AnnotationRetention.RUNTIME) public annotation class VisibleForTesting
