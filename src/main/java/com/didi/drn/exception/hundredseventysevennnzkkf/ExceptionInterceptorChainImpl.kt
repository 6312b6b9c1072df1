/*
 * Runs exception interceptors in list order. Each proceed call gives the interceptor at index a
 * chain set one position further on, so an interceptor continues the chain only by calling
 * proceed.
 */
package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.interceptor.Request
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.Logger

internal class ExceptionInterceptorChainImpl(private val interceptors :List<ExceptionInterceptor>,
                                             private val index:Int,
                                             override val request: Request<ExceptionRequest>)
    :ExceptionInterceptorChain{

    private val TAG = "ExceptionInterceptorCha"

    override fun proceed(request: Request<ExceptionRequest>):Response<Boolean>{
        // Past the last interceptor, for example index 2 of a two-item list, the chain returns
        // false.
        if(index >= interceptors.size) {
            return Response(false)
        }
        // This uses the passed request, so an interceptor may replace the request for later steps.
        val next = ExceptionInterceptorChainImpl(interceptors,index+1,request)
        val interceptor = interceptors[index]
        Logger.loge(TAG,"Chain--- ${interceptor.javaClass.name} proceed start ...")
        val response = interceptor.intercept(next)
        Logger.loge(TAG,"Chain--- ${interceptor.javaClass.name} proceed end ,response is null ${response} ...")
        return response
    }
}
