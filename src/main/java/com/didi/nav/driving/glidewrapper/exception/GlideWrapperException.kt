package com.didi.nav.driving.glidewrapper.exception

/**
 * Why an image request failed.
 */
class GlideWrapperException(message: String?, cause: Throwable? = null) : Exception(message, cause)
