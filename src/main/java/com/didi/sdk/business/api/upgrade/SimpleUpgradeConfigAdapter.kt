package com.didi.sdk.business.api.upgrade

import com.didi.sdk.business.api.UpgradeConfig

/**
 * An upgrade config that subclasses fill in part by part.
 */
open class SimpleUpgradeConfigAdapter : UpgradeConfig {
    /**
     * The host is empty by default; subclasses override only what they need.
     */
    override fun getHost(): String = ""
}
