package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.StorageProvider

/**
 * What the recover report keeps across a kill: the ids of the orders in service, their trip, and
 * when the process was last seen alive (seconds).
 */
object RecoverReportStorage {

    private const val KEY_OID = "oid"
    private const val KEY_TRAVEL_ID = "travel_id"
    private const val KEY_LASTKILL_TIMESTAMP = "lastkill_timestamp"

    private val storage by lazy { StorageProvider.getInstance().getStorage("serving_recover_report") }

    /**
     * Never null: a missing or null value reads as an empty string.
     */
    fun getOid(): String = storage.getString(KEY_OID, "") ?: ""

    fun setOid(oids: String) = storage.put(KEY_OID, oids)

    /**
     * Unlike the oid, a missing travel id reads as null.
     */
    fun getTravelId(): String? = storage.getString(KEY_TRAVEL_ID, null)

    fun setTravelId(travelId: String?) = storage.put(KEY_TRAVEL_ID, travelId)

    /**
     * 0 when nothing was stored yet.
     */
    fun getLastkillTimestamp(): Long = storage.getLong(KEY_LASTKILL_TIMESTAMP, 0L)

    fun setLastkillTimestamp(timestamp: Long) = storage.put(KEY_LASTKILL_TIMESTAMP, timestamp)
}
