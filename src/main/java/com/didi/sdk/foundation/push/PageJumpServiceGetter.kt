/*
 * Supplies PageJumpService through a function type, calling getInstance() per invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.PageJumpService

class PageJumpServiceGetter : () -> PageJumpService {

    override fun invoke() = PageJumpService.getInstance()
}
