/*
 * Caches a boolean from local storage and rewrites that storage from a remote toggle: true only
 * when the toggle exists and allows, otherwise false.
 */
package com.didi.sdk.foundation.net.hundredseventysevenikpsbxm

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageManager

object ParserErrorControlApollo {
    private const val PARSER_ERROR_CONTROL_KEY = "PARSER_ERROR_CONTROL"
    private val mParserErrorStorage = StorageManager.getInstance().getStorage("parser_error_control")
    /**
     * Read once at initialization, so a value the callback writes now is seen only by a later read
     * of the storage.
     */
    private val mParserErrorControl =
        mParserErrorStorage.getBoolean(PARSER_ERROR_CONTROL_KEY, false)

    init {
        ApolloClient.getInstance().getToggle(
            "hhdriver_parser_error_control"
        ) { toggle ->
            if (toggle != null && toggle.allow()) {
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL_KEY, true)
            } else {
                mParserErrorStorage.putBoolean(PARSER_ERROR_CONTROL_KEY, false)
            }
        }
    }

    /**
     * Stored value, read once when this object is initialized.
     */
    val parserErrorControl: Boolean
        get() = mParserErrorControl
}
