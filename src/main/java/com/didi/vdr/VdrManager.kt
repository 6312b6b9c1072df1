package com.didi.vdr

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the route that navigation hands in and passes GNSS measurements to their listeners.
 */
class VdrManager private constructor() {

    /**
     * A set: adding a listener twice keeps one copy, and a listener may remove itself while
     * listeners are being called.
     */
    private val gnssListeners = CopyOnWriteArraySet<GNSSMeasurementsListener>()

    var routeData: ByteArray = byteArrayOf()
        private set
    var routeIds: LongArray = longArrayOf()
        private set
    var currentRouteId: Long = -1
        private set

    fun addGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        gnssListeners.add(listener)
    }

    fun removeGnssMeasurementsListener(listener: GNSSMeasurementsListener) {
        gnssListeners.remove(listener)
    }

    /**
     * Listeners run in turn on the caller's thread.
     */
    fun onGnssMeasurements(eventArgs: String?) {
        gnssListeners.forEach { it.onGnssMeasurementsReceived(eventArgs) }
    }

    /** Empty data keeps the route and updates the ids only; -1 keeps the ids. */
    fun updateRouteData(data: ByteArray, allRouteIds: LongArray?, currentRouteId: Long) {
        // E.g. updateRouteData(empty, [3, 4], 4) keeps routeData and sets routeIds to [3, 4] and
        // currentRouteId to 4.
        if (data.isNotEmpty()) {
            routeData = data
        }
        if (currentRouteId != -1L) {
            // A null id list with a real id leaves the ids empty. The arrays are kept as passed.
            routeIds = allRouteIds ?: longArrayOf()
            this.currentRouteId = currentRouteId
        }
    }

    companion object {
        private val instance = VdrManager()

        @JvmStatic
        fun getInstance(): VdrManager = instance
    }
}
