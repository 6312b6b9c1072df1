package com.didi.drn.api

import org.json.JSONObject

/**
 * The JS callback of a native function call.
 */
interface DRNFunctionCallback {
    /**
     * result may be null, so JS can be answered with no data.
     */
    fun onCallback(result: JSONObject?)
}
