package com.didi.sdk.business.api

/**
 * The web pages' side of the app: set up with the services that the pages reach.
 */
object WebService {

    @JvmStatic
    fun getInstance(): WebService = this

    @Volatile
    var config: WebServiceInitConfig? = null
        /**
         * Only init sets it; null until then.
         */
        private set

    @JvmStatic
    fun init(config: WebServiceInitConfig) {
        this.config = config
    }
}
