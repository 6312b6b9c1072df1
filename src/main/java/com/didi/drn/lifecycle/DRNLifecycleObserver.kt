package com.didi.drn.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tells DRNState when the app comes to the foreground and goes to the background.
 */
class DRNLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Start and stop, not resume and pause, mark foreground and background.
            Lifecycle.Event.ON_START -> DRNState.onActive()
            Lifecycle.Event.ON_STOP -> DRNState.onBackground()
            else -> {}
        }
    }
}
