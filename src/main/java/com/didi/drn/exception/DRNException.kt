package com.didi.drn.exception

/**
 * Base of the container's exceptions.
 */
open class DRNException(msg: String) : Exception(msg)
