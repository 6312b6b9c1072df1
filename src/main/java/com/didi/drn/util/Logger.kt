/*
 * Routes log messages to a settable DRNLogger, discarding them until one is installed.
 */
package com.didi.drn.util

import com.didi.drn.api.logger.DRNLogger

object Logger {

  // Default logger discards every message until one is set.
  private var logger: DRNLogger = object : DRNLogger {
    override fun log(msg: String) {
    }
  }

  /**
   * A null argument keeps the current logger.
   */
  fun setLogger(drnLogger: DRNLogger?) {
    if (drnLogger != null) {
      logger = drnLogger
    }
  }

  fun log(msg: String) {
    logger.log(msg)
  }

  fun log(tag: String, msg: String) {
    // Tag and message are joined with no separator.
    logger.log("${tag}${msg}")
  }

  fun loge(tag: String, msg: String) {
    logger.log("${tag}${msg}")
  }

}
