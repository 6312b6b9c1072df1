package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.net.rpc.http.hundredseventysevenikpsbxm.hundredseventysevenhjahdy
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny
import com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf

/** The car-circle server: experience comments and likes. */
@hundredseventysevennnzkkf(hundredseventysevenikpsbxm = com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2::class)
interface RpcServiceCarCircle : RpcService {
    /**
     * All three calls answer through callBack with ExpPostCommentEntry. Adding and removing a like
     * share ExpGreatRequest, so one request type and one callback type serve both.
     */
    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/postExpComment")
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/addExpGreat")
    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)

    @hundredseventysevenhjahdy
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/delExpGreat")
    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
