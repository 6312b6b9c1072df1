package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny

/** The experience-comment server. */
interface RpcServiceComment : RpcService {
    /**
     * Parameters go as an untyped map, so key names and value types are not checked at compile
     * time.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/fetchCommentList")
    fun fetchCommentList(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/fetchCommentConfig")
    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
