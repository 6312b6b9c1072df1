package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import java.util.Date

/** The video cache's log. */
interface Logger {
    fun warn(msg: String)

    fun warn(msg: String, e: Exception)

    fun warn(msg: String, add: String)

    fun warn(msg: String, date: Date, path: String)

    fun info(msg: String)

    fun error(msg: String)

    /**
     * A call with an Exception argument picks this overload, not the Throwable one below.
     */
    fun error(msg: String, e: Exception)

    fun error(msg: String, e: Throwable)

    fun debug(msg: String)
}
