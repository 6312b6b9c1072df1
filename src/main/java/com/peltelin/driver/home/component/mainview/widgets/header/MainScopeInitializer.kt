/*
 * Creates a fresh MainScope on each invocation, so each caller owns its scope and must cancel it.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * MainScope initializer function.
 */
internal object MainScopeInitializer : () -> CoroutineScope {
    /**
     * MainScope runs on Dispatchers.Main with a SupervisorJob.
     */
    override fun invoke(): CoroutineScope = MainScope()
}
