package com.draberio.bundle.manager.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.draberio.bundle.manager.core.BatchProcessor

/**
 * Polls for bundle updates while the app is in the foreground.
 */
class BundleLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Start and stop pair up, so polling follows visibility; other lifecycle events are
        // ignored.
        when (event) {
            Lifecycle.Event.ON_START -> BatchProcessor.backToForeground()
            Lifecycle.Event.ON_STOP -> BatchProcessor.stopPolling()
            else -> {}
        }
    }
}
