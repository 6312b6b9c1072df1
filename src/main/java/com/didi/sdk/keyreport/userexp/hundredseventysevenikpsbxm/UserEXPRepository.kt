/*
 * Implements IUserEXPRepository by passing each request straight to the injected
 * RpcServiceEventVote, which keeps that RPC class behind the interface.
 */
package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.tools.RpcServiceEventVote
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

class UserEXPRepository(private val rpcServiceEventVote: RpcServiceEventVote) : IUserEXPRepository {

    override fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>) {
        // The same params map and callback objects are handed on, with no checks or transformation
        // here.
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }
}
