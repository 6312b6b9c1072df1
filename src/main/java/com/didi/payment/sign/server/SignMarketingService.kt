package com.didi.payment.sign.server

import com.didichuxing.foundation.codec.FormSerializer
import com.didichuxing.foundation.gson.GsonDeserializer
import com.didichuxing.foundation.rpc.annotation.BodyParameter
import com.didichuxing.foundation.rpc.annotation.Deserialization
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.Serialization
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.RpcService

/**
 * 支付营销服务
 *
 */
interface SignMarketingService : RpcService {

    /**
     * 获取无密付营销数据
     */
    @Path("/freepay/info")
    @Serialization(FormSerializer::class)
    @Deserialization(GsonDeserializer::class)
    fun getSignMarketingData(@BodyParameter("") params: Map<String, Any?>,
                            @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<String>?)
}
