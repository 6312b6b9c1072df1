package com.didi.sdk.business.api

import android.app.Application
import com.didi.sdk.foundation.net.NetContext

/**
 * What the DRN (React Native) pages are set up with: the application and the settings of their
 * network calls.
 */
class DrnConfig private constructor(val app: Application, val netOptions: NetOptions?) {

    /**
     * Has no default net options: without setNetOptions, netOptions stays null and the DRN set-up
     * uses empty values.
     */
    class Builder {
        private var netOptions: NetOptions? = null

        fun setNetOptions(netOptions: NetOptions) = apply { this.netOptions = netOptions }

        /**
         * The application is an argument of build rather than a setter, so every config has one.
         */
        fun build(app: Application) = DrnConfig(app, netOptions)
    }

    /**
     * The network context, the raw service data and the common parameters of each call; the two
     * maps are asked for anew on each call.
     */
    class NetOptions private constructor(
        val context: NetContext?,
        val serviceRawData: () -> Map<String, Any?>,
        val netCommonParams: () -> Map<String, Any?>
    ) {
        /**
         * Both suppliers default to an empty map, so one left unset gives no entries rather than
         * null.
         */
        class Builder {
            private var context: NetContext? = null
            private var serviceRawData: () -> Map<String, Any?> = { emptyMap() }
            private var netCommonParams: () -> Map<String, Any?> = { emptyMap() }

            fun context(context: NetContext) = apply { this.context = context }

            fun serviceRawData(block: () -> Map<String, Any?>) = apply { serviceRawData = block }

            fun netCommonParams(block: () -> Map<String, Any?>) = apply { netCommonParams = block }

            fun build() = NetOptions(context, serviceRawData, netCommonParams)
        }
    }
}
