/*
 * Car-circle repository that forwards comment posting, addExpGreat and delExpGreat to the injected
 * RpcServiceCarCircle. Each method passes its request object and callback through unchanged and
 * returns nothing, so results reach the caller only through the callback.
 */
package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/**
 * 车主车友圈Repository
 */
class UserExpCarCircleRepository(private val rpcServiceCarCircle:RpcServiceCarCircle):CarCircleRepositoryApi {
    /**
     * 提交体验评论
     */
    override fun postExpComment(
            request: ExpPostCommentRequest,
            callBack: RpcService.Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request,callBack)
    }

    override fun addExpGreat(
            request: ExpGreatRequest,
            callBack: RpcService.Callback<ExpPostCommentEntry>) {
        // The callback type is ExpPostCommentEntry, as in postExpComment, so one handler type can
        // serve all three calls.
        rpcServiceCarCircle.addExpGreat(request,callBack)
    }

    override fun delExpGreat(
            request: ExpGreatRequest,
            callBack: RpcService.Callback<ExpPostCommentEntry>) {
        // Uses the same ExpGreatRequest type as addExpGreat; only the RPC method differs.
        rpcServiceCarCircle.delExpGreat(request,callBack)

    }

}
