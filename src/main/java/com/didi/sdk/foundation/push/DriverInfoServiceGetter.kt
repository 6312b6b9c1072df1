/*
 * Supplies DriverInfoService through a no-argument function, calling getInstance() each time it's
 * invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

class DriverInfoServiceGetter : () -> DriverInfoService {

    override fun invoke(): DriverInfoService {

        return DriverInfoService.getInstance()
    }
}
