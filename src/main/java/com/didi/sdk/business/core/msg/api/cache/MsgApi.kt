package com.didi.sdk.business.core.msg.api.cache

import com.didi.sdk.business.core.msg.api.model.PagerInfo

/** Keeps the last page of messages fetched for each tab and page number, for when a refresh fails. */
class MsgApi private constructor() {
    private val cache = HashMap<Pair<Int, Int>, PagerInfo?>()

    @Synchronized
    fun saveCache(tabType: Int, pageNumber: Int, info: PagerInfo?) {
        cache[tabType to pageNumber] = info
    }

    @Synchronized
    fun getCache(tabType: Int, pageNumber: Int): PagerInfo? = cache[tabType to pageNumber]

    companion object {
        @JvmField
        val instance = MsgApi()

        @JvmStatic
        fun getInstance() = instance
    }
}
