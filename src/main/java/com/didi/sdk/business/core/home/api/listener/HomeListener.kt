package com.didi.sdk.business.core.home.api.listener

import com.didi.sdk.business.core.home.api.model.HomeInfo

/** Hears the home page's notice change. */
interface HomeListener {
    /**
     * info may be null, and a listener must handle that.
     */
    fun onHomeInfoChanged(info: HomeInfo?)
}
