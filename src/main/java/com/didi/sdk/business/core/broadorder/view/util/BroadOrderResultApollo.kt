/*
 * Reports whether result-notification performance tracking is on, querying the Apollo toggle
 * afresh on each call with false as default.
 */
package com.didi.sdk.business.core.broadorder.view.util

import com.didi.sdk.business.api.ApolloClient
import kotlin.jvm.JvmStatic

/**
 * Description: 抢单和抢单超时通知的性能打点控制阿波开关
 */
object BroadOrderResultApollo{

    private const val TAG = "BroadOrderResultApollo"
    @JvmStatic
    fun allowTrack():Boolean{
        return ApolloClient.getInstance().getToggle("hhdriver_broadorder_result_notify_perf_track",false).allow()
    }
}
