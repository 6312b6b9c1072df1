/*
 * Declares a generic interceptor contract: each interceptor receives a chain, reads its request
 * and may call proceed to continue.
 */
package com.didi.drn.util.interceptor

import java.io.IOException

/**
 * @Description 拦截器接口
 */
interface Interceptor<T, V> {

    /**
     * 拦截方法
     */
    fun intercept(chain: Chain<T, V>): Response<T>

    /**
     * 拦截链
     */
    interface Chain<T, V> {

        val request: Request<V>

        @Throws(IOException::class)
        fun proceed(request: Request<V>): Response<T>
    }
}
