/*
 * Supplies ContextProviderService as a function; every invoke calls getInstance() again.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

class ContextProviderServiceGetter : () -> ContextProviderService {

    override fun invoke() = ContextProviderService.getInstance()
}
