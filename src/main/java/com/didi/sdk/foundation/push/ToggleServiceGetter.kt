/*
 * Supplies ToggleService through a no-argument function; each invoke calls getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

class ToggleServiceGetter : () -> ToggleService {

    override fun invoke() = ToggleService.getInstance()
}
