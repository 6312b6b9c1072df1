/*
 * Supplies AppInfoService as a no-argument function; each invoke calls getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

class AppInfoServiceGetter : () -> AppInfoService {

    override fun invoke() = AppInfoService.getInstance()
}
