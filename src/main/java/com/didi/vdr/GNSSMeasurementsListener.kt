package com.didi.vdr

/**
 * Receives raw GNSS measurements, serialised as text.
 */
interface GNSSMeasurementsListener {
    /**
     * May get null; VdrManager passes its argument through unchanged.
     */
    fun onGnssMeasurementsReceived(eventArgs: String?)
}
