/*
 * Supplies AppStateService through a function type, calling getInstance() on every invoke.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

class AppStateServiceGetter : () -> AppStateService {

    override fun invoke() = AppStateService.getInstance()
}
