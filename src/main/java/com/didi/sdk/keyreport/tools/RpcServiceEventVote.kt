package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny

/** The event-vote server. */
interface RpcServiceEventVote : RpcService {
    /**
     * Parameters are an untyped map; the answer arrives through callBack as EventVoteDetail.
     */
    @hundredseventysevenguhjdjtny(hundredseventysevenikpsbxm = "/fetchEventVoteDetail")
    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
