/*
 * Defines how an event's vote detail is loaded; the result comes back asynchronously through the
 * supplied callback.
 */
package com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface IUserEXPRepository {

    fun fetchEventVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)

}
