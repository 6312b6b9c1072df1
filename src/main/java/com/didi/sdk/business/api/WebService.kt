package com.didi.sdk.business.api

/**
 * The web pages' side of the app: set up with the services that the pages reach.
 */
object WebService {

    @Volatile
    var config: WebServiceInitConfig? = null
        private set

    @JvmStatic
    fun init(config: WebServiceInitConfig) {
        this.config = config
    }
}
