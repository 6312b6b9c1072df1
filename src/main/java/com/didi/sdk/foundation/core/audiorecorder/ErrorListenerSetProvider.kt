/*
 * Produces a new, empty set of error listeners that can be used from several threads at once, on
 * every invocation.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object ErrorListenerSetProvider : () -> MutableSet<AudioRecordErrorListener> {
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // Adding a null listener throws, because ConcurrentHashMap rejects null keys.
        return Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }
}
