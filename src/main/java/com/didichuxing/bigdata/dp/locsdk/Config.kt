package com.didichuxing.bigdata.dp.locsdk

import com.didi.flp.utils.ApolloProxy

/**
 * The location SDK's running settings: the fusion config while fusion runs, else null.
 */
object Config {
    /**
     * Java reads this as a plain static field; check for null first.
     */
    @JvmField
    var fusionConfig: ApolloProxy.FuseConfig? = null
}
