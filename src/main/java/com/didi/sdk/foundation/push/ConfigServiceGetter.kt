/*
 * Supplies ConfigService as a no-argument function, looking it up per invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

class ConfigServiceGetter : () -> ConfigService {

    override fun invoke() = ConfigService.getInstance()
}
