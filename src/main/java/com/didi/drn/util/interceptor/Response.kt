package com.didi.drn.util.interceptor

/**
 * What an interceptor chain answers.
 */
class Response<T>(val result: T)
