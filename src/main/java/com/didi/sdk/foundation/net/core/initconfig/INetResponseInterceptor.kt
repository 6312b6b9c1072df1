/*
 * Hooks that receive an RPC response, or an OkHttp call and response, and return the response to
 * use.
 */
package com.didi.sdk.foundation.net.core.initconfig

import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse
import okhttp3.Call
import okhttp3.Response

interface INetResponseInterceptor {
    fun interceptResponse(response: HttpRpcResponse?): HttpRpcResponse?

    fun interceptNewResponse(call: Call?, response: Response?): Response?
}
