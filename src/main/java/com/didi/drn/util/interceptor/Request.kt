package com.didi.drn.util.interceptor

/**
 * What an interceptor chain carries.
 */
class Request<V>(val data: V)
