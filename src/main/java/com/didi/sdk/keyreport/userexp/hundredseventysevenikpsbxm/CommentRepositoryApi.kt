/*
 * Defines how comments are loaded: the caller passes request parameters as a map and gets the
 * comment list or comment configuration back asynchronously through an RpcService callback.
 */
package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface CommentRepositoryApi{

    fun fetchCommentList(
            params : HashMap<String, Any>,
            callBack : RpcService.Callback<ExpCommentResult>
    )


    fun fetchCommentConfig(
            params : HashMap<String, Any>,
            callBack: RpcService.Callback<ExpCommentConfig>
    )
}
