package com.didi.sdk.business.core.safety.net

import com.didi.sdk.business.api.LoginInfo
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the safety gateway's services, on the app's api host. */
class RetrofitWrapperNode private constructor() {

    fun <T> createRabit(service: Class<T>): T {
        val host = LoginInfo.getInstance().host
        return Retrofit.Builder()
            .baseUrl(if (host.endsWith("/")) host else "$host/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    companion object {
        private val INSTANCE = RetrofitWrapperNode()

        @JvmStatic
        fun getInstance(): RetrofitWrapperNode = INSTANCE
    }
}
