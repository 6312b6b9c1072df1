package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger as Logging

/**
 * The engine's log calls; messages go to the logger that initialize sets.
 */
object DRNLogger {
    fun init(logger: Logging?) {
        Logger.setLogger(logger)
    }

    /**
     * i writes the same way as logd; ": " is appended to the tag.
     */
    fun i(tag: String, msg: String) = Logger.log("$tag: ", msg)

    fun logd(msg: String) = Logger.log(msg)

    fun logd(tag: String, msg: String) = Logger.log("$tag: ", msg)
}
