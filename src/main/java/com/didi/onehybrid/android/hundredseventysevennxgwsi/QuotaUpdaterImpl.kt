/*
 * Wraps the platform WebStorage.QuotaUpdater as an IQuotaUpdater; updateQuota forwards to it and
 * does nothing when it is null.
 */
package com.didi.onehybrid.android.hundredseventysevennxgwsi

import android.webkit.WebStorage
import com.didi.onehybrid.api.wrapper.IQuotaUpdater

class QuotaUpdaterImpl(val origin: WebStorage.QuotaUpdater?) : IQuotaUpdater {
    override fun getOriginEntity(): Any? {
        return origin
    }

    override fun updateQuota(newQuota: Long) {
        origin?.updateQuota(newQuota)
    }
}
