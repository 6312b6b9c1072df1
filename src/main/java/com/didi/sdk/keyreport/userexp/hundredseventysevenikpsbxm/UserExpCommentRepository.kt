/*
 * Implements CommentRepositoryApi by delegating both lookups to the injected RpcServiceComment, so
 * callers depend only on the interface.
 */
package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.tools.RpcServiceComment
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserExpCommentRepository(private val rpcServiceComment:RpcServiceComment ): CommentRepositoryApi {
    override fun fetchCommentList(
            params: HashMap<String, Any>,
            callBack: RpcService.Callback<ExpCommentResult>
    ) {
        // The params map and callback are passed through unchanged; the comment list arrives only
        // in the callback.
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    override fun fetchCommentConfig(
            params: HashMap<String, Any>,
            callBack: RpcService.Callback<ExpCommentConfig>
    ) {
        // Same pass-through pattern as fetchCommentList, but the result is an ExpCommentConfig.
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }
}
