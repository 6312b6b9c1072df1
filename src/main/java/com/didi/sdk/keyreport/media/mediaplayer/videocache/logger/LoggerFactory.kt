/*
 * Implements Logger by writing every message to PoiLogger under the tag "视频缓存-" plus the given
 * tag, with debug written at verbose level and info at info level. Overloads with extra values
 * either fill "{}" placeholders or append the exception's string form.
 */
package com.didi.sdk.keyreport.media.mediaplayer.videocache.logger

import com.sdk.poibase.PoiLogger
import java.util.Date
import kotlin.jvm.JvmStatic

class LoggerFactory(tag: String) : Logger {
    private var tagPrefix = "视频缓存-$tag"

    override fun warn(msg: String) {
        PoiLogger.d(tagPrefix, msg)
    }

    override fun warn(msg: String, e: Exception) {
        PoiLogger.d(tagPrefix, "$msg Exception:$e")
    }

    override fun warn(msg: String, add: String) {
        // replace fills every "{}" with add, so "a {} b {}" with "x" gives "a x b x".
        val temp = msg.replace("{}", add)
        PoiLogger.d(tagPrefix, temp)
    }

    override fun warn(msg: String, date: Date, path: String) {
        // 依次填充两个 "{}" 占位符：先日期，后路径
        val temp = msg.replaceFirst("{}", date.toString()).replaceFirst("{}", path)
        PoiLogger.d(tagPrefix, temp)
    }

    override fun info(msg: String) {
        PoiLogger.i(tagPrefix, msg)
    }

    override fun error(msg: String) {
        // Errors are logged at warn level and warnings at debug level through PoiLogger.
        PoiLogger.w(tagPrefix, msg)
    }

    override fun error(msg: String, e: Exception) {
        PoiLogger.w(tagPrefix, "$msg Exception:$e")
    }

    override fun error(msg: String, e: Throwable) {
        PoiLogger.w(tagPrefix, "$msg Throwable:$e")

    }

    override fun debug(msg: String) {
        PoiLogger.v(tagPrefix, msg)
    }

    companion object {
        @JvmStatic
        fun getLogger(tag: String): LoggerFactory {
            return LoggerFactory(tag)
        }
    }
}
