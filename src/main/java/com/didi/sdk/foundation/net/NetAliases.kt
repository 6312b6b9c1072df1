package com.didi.sdk.foundation.net

/** Other names under which the code sends requests through [NetManager]. */
typealias NetExecutor = NetManager
/**
 * Both aliases are the same class, so calls through either reach the one singleton.
 */
typealias NetService = NetManager

/** The callback of a request under its short name. */
typealias NetCallback<T> = NetRequestCallback<T>
