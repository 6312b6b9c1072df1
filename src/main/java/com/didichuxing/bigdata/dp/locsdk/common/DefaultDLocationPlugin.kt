/*
 * A DLocationPlugin implementation with no members of its own, registered for service lookup under
 * the alias alias_default.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(
    value = [DLocationPlugin::class],
    alias = "alias_default"
)
class DefaultDLocationPlugin : DLocationPlugin
