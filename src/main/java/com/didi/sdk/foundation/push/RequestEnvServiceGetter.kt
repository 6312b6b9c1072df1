/*
 * Supplies RequestEnvService as a no-argument function, calling getInstance() on every invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

class RequestEnvServiceGetter : () -> RequestEnvService {

    override fun invoke() = RequestEnvService.getInstance()
}
