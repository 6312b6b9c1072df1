/*
 * Supplies WebService as a function type, calling getInstance() anew per invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

class WebServiceGetter : () -> WebService {

    override fun invoke() = WebService.getInstance()
}
