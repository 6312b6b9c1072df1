package com.didi.onehybrid.api.wrapper

/**
 * Answers a storage quota request.
 */
interface IQuotaUpdater : IOriginEntity {
    /**
     * The new quota is in bytes, as the platform updater expects.
     */
    fun updateQuota(newQuota: Long)
}
