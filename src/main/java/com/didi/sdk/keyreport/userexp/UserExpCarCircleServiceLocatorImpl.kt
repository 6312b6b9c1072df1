package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.foundation.net.NetComponent
import com.didi.sdk.keyreport.tools.RpcServiceCarCircle
import com.didi.sdk.keyreport.userexp.hundredseventysevenikpsbxm.UserExpCarCircleRepository
import com.didichuxing.foundation.rpc.RpcServiceFactory

/** Builds the car-circle repository over the RPC service at the app's gateway. */
internal class UserExpCarCircleServiceLocatorImpl : UserExpCarCircleServiceLocator() {

    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        // With no request config, the base URL falls back to an empty string instead of null.
        val baseUrl = NetComponent.getInstance().requestConfig?.baseUrl ?: ""
        // Each call builds a new factory, service and repository; nothing is cached.
        return UserExpCarCircleRepository(
            RpcServiceFactory(context).newRpcService(RpcServiceCarCircle::class.java, baseUrl)
        )
    }
}
