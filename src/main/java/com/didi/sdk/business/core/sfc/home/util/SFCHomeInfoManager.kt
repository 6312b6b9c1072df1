package com.didi.sdk.business.core.sfc.home.util

import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse

/**
 * Keeps the head card the driver is filling in: the first index data gives it, later rebuilds of
 * the list show the same card with the driver's picks until [clearCache] (after a publish).
 */
object SFCHomeInfoManager {
    private var headInfo: SFCIndexResponse.HeadInfo? = null

    @JvmStatic
    fun getHeadInfo(data: SFCIndexResponse.Data): SFCIndexResponse.HeadInfo? {
        // Caches a copy of the first head info, so picks set on it never alter the index data.
        // Later data is ignored until clearCache. A null headInfo caches nothing, and the next
        // call tries again.
        return headInfo ?: data.headInfo?.copy()?.also { headInfo = it }
    }

    @JvmStatic
    fun clearCache() {
        headInfo = null
    }
}
