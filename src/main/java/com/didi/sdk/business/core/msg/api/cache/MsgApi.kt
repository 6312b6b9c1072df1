package com.didi.sdk.business.core.msg.api.cache

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/** Keeps the last page of messages fetched for each page number, for when a refresh fails. */
class MsgApi private constructor() {
    private val cache = HashMap<Int, PagerInfo?>()

    @Synchronized
    fun saveCache(pageNumber: Int, info: PagerInfo?) {
        cache[pageNumber] = info
    }

    @Synchronized
    fun getCache(pageNumber: Int): PagerInfo? = cache[pageNumber]

    companion object {
        @JvmField
        val instance = MsgApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
