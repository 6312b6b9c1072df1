package com.didi.sdk.business.core.sfc.home.interfaces

/** Hears a context container change its owner. */
interface IContainerObserver {
    /**
     * Takes no argument, so the observer reads the new owner itself.
     */
    fun onContainerChanged()
}
