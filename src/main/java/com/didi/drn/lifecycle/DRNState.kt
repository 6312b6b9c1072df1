/*
 * Keeps two static listener lists, one for app active and background changes and one for container
 * appear and disappear changes. Each event is fanned out to every registered listener in the order
 * they were added. Registration only appends, so a listener added twice is called twice, and
 * nothing here removes listeners.
 */
package com.didi.drn.lifecycle

object DRNState {

    private val sDRNAppStateListener: MutableList<DRNAppStateListener> = ArrayList()
    private val sDRNContainerStateListeners: MutableList<DRNContainerStateListener> = ArrayList()

    fun addAppObserver(listener: DRNAppStateListener) {
        sDRNAppStateListener.add(listener)
    }

    fun addDRNContainerObserver(listener: DRNContainerStateListener) {
        sDRNContainerStateListeners.add(listener)
    }

    fun onActive() {
        // The try wraps the whole loop, so an exception from one listener is printed and the
        // listeners after it miss that event; the other three dispatch methods behave the same
        // way.
        try {
            for (entry in sDRNAppStateListener) {
                entry.onActive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onBackground() {
        try {
            for (entry in sDRNAppStateListener) {
                entry.onBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onAppear() {
        try {
            for (entry in sDRNContainerStateListeners) {
                entry.onAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun onDisAppear() {
        try {
            for (entry in sDRNContainerStateListeners) {
                entry.onDisAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both callbacks run on whatever thread calls onActive or onBackground.
     */
    interface DRNAppStateListener {
        fun onActive()
        fun onBackground()
    }

    interface DRNContainerStateListener {
        fun onAppear()
        fun onDisAppear()
    }
}
