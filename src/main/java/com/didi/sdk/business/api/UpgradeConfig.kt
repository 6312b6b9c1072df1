package com.didi.sdk.business.api

/**
 * What the upgrade check is set up with: the server that tells of new versions.
 */
interface UpgradeConfig {
    /**
     * The host that the upgrade check asks for new versions.
     */
    fun getHost(): String
}
