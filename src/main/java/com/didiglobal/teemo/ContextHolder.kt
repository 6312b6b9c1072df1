package com.didiglobal.teemo

import android.content.Context
import okhttp3.Dns

/**
 * What the weak-network parts share: the application context (set by [Teemo.init]) and the DNS
 * that [Detector] resolves its host with.
 */
object ContextHolder {
    @Volatile
    var context: Context? = null

    /**
     * The system resolver until a host sets another.
     */
    @Volatile
    var dns: Dns = Dns.SYSTEM
}
