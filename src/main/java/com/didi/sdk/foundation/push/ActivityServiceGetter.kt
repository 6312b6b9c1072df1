/*
 * Supplies ActivityService through a no-argument function, calling getInstance() on each invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

class ActivityServiceGetter : () -> ActivityService {

    override fun invoke() = ActivityService.getInstance()
}
