/*
 * Sends ad material tracking URLs. doSendReq skips a null or empty list and any empty entries, and
 * passes each remaining URL to doSendAdReq. On a worker thread, that builds a POST with common
 * params and signing disabled and sends it with an AdTrackCallback. Only URLs whose host is
 * exactly RESOURCE_HOST also get an "st" timestamp in millis. Each URL gets its own request, so a
 * duplicate URL is sent twice.
 */
package com.peltelin.driver.splash.api

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.AdTrackCallback
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadManager
import com.didi.sdk.tools.utils.TimeUtils

object AdTrackHelper {
    private const val RESOURCE_HOST = "adtrack.example"

    /**
     * @desc 发送广告物料上报数据
     * @param reqUrl 广告物料上报地址:域名+请求参数
     */
    private fun doSendAdReq(reqUrl: String) {
        ThreadManager.runOnWorkThread {
            val builder = NetRequest.Builder()
            if (isAddTimePram(reqUrl)) {
                // The time is taken on the worker thread when the request is built, not when
                // doSendReq is called.
                builder.addParam("st", TimeUtils.currentTimeMillis())
            }
            val request = builder
                .setUrl(reqUrl)
                .setRequestType(NetRequestType.POST)
                .setCommonParamsEnabled(false)
                .setSignEnabled(false)
                .build()
            NetManager.getInstance().send(request, AdTrackCallback())
        }
    }

    // 仅对 RESOURCE_HOST 的链接追加时间参数
    private fun isAddTimePram(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri != null) {
            val host = uri.host
            // A relative string has no host, so it counts as empty and returns false.
            if (!TextUtils.isEmpty(host) && RESOURCE_HOST == host) {
                return true
            }
        }
        return false
    }

    /**
     * @desc 发送广告物料上报链接数据
     * @param tracks 广告物料上报链接合集
     */
    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list sends nothing.
        if (tracks != null && tracks.size > 0) {
            for (url in tracks) {
                if (StringUtils.isEmpty(url)) {
                    continue
                }
                doSendAdReq(url)
            }
        }
    }
}
