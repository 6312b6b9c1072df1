package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.container.event.DRNEvent
import org.json.JSONObject

/**
 * A JS exception, the container it came from (if known) and its data.
 */
class ExceptionRequest(val exception: Exception, val drnView: DRNEvent?, val json: JSONObject?)
