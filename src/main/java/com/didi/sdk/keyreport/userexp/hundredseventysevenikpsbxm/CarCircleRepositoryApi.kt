package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/** Posting experience comments and liking them; results come through the callback. */
interface CarCircleRepositoryApi {
    /**
     * Mirrors RpcServiceCarCircle one to one, with the same request and callback types, so each
     * call can be forwarded unchanged.
     */
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
