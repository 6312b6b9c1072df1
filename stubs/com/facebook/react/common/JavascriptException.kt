// Stand-in for React Native's JavascriptException (RN engine stand-in): a JS error with its extra
// data as JSON.
package com.facebook.react.common

class JavascriptException(message: String) : RuntimeException(message) {
    private var mExtraDataAsJson: String? = null

    fun getExtraDataAsJson() = mExtraDataAsJson

    fun setExtraDataAsJson(extraDataAsJson: String?): JavascriptException {
        mExtraDataAsJson = extraDataAsJson
        return this
    }
}
