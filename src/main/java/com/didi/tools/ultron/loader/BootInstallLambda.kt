/*
 * A suspending function object that ignores its coroutine scope and hands the held install item to
 * SoInstaller.installBoot.
 */
package com.didi.tools.ultron.loader

import com.didi.tools.ultron.loader.model.InstallItem
import kotlinx.coroutines.CoroutineScope

internal class BootInstallLambda(private val target: InstallItem) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SoInstaller.installBoot(target)
    }
}
