/*
 * Creates a fresh concurrent set for mic permission check callbacks each time it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object MicPermissionCallbackSetProvider : () -> MutableSet<MicPermissionCheckCallback> {
    override fun invoke(): MutableSet<MicPermissionCheckCallback> {
        // Iterating while another thread adds or removes callbacks does not throw
        // ConcurrentModificationException.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
