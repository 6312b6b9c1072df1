package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider

/**
 * The driver's online state as the web pages read it.
 */
class BizOnlineService : WebServiceInitConfig.OnlineService {
    /**
     * Read live on each call, so pages see the current online state.
     */
    override fun isOnline(): Boolean = CarStatusServiceProvider.getInstance().isOnline
}
