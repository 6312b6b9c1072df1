package com.didi.sdk.business.core.assistantwindow.api.model

/**
 * The server's order-boom schedule: boom ranges in server seconds, and how many seconds before a
 * range starts it counts as coming.
 */
data class OrderBoomConf(
    val timeDiff: Long? = null,
    val ranges: List<BoomRange>? = null
) {
    /**
     * Every field is nullable with a null default: the list may be absent, and so may either bound
     * of a range.
     */
    data class BoomRange(
        val start: Long? = null,
        val end: Long? = null
    )
}
