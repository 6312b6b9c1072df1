/*
 * Fires tracking beacons for a list of URLs. Each non-empty URL is posted on a background thread
 * as an unsigned POST with no retry. URLs whose host equals the resource host also get an st
 * parameter holding the current time in milliseconds.
 */
package com.didi.sdk.business.core.home.util

import android.net.Uri
import android.text.TextUtils
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetService
import com.didi.sdk.foundation.net.SimpleNetCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tools.utils.TimeUtil
import kotlin.jvm.JvmStatic

object HomeAdTrackHelper {

    private const val RESOURCE_HOST = "beacon.example"

    @JvmStatic
    fun doSendReq(tracks: ArrayList<String>?) {
        // A null or empty list sends nothing, and empty entries inside the list are skipped one at
        // a time.
        if (tracks.isNullOrEmpty()) {
            return
        }
        for (resUrl in tracks) {
            if (StringUtils.isEmpty(resUrl)) {
                continue
            }
            doSendAdReq(resUrl)
        }
    }

    private fun doSendAdReq(reqUrl: String) {
        ThreadUtils.runInBackground {
            val builder = NetRequest.Builder()
            // Requests to the resource host carry a timestamp parameter
            if (isAddTimePram(reqUrl)) {
                builder.addParam("st", TimeUtil.currentTimeMillis())
            }
            val request = builder
                .url(reqUrl)
                .method(NetRequestType.POST)
                .signed(false)
                .retry(false)
                .build()
            NetService.getInstance().send(request, SimpleNetCallback())
        }
    }

    private fun isAddTimePram(reqUrl: String): Boolean {
        val uri = Uri.parse(reqUrl)
        // A URL without a host returns false, so it is sent without the timestamp.
        val host = uri?.host ?: return false
        return !TextUtils.isEmpty(host) && RESOURCE_HOST == host
    }
}
