/*
 * Returns a new thread-safe set of upload listeners whenever it is invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object UploadListenerSetProvider : () -> MutableSet<AudioRecordUploadListener> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        // Iteration is weakly consistent, so it may show some, but not necessarily all, changes
        // made at the same time.
        return Collections.newSetFromMap(ConcurrentHashMap())
    }
}
