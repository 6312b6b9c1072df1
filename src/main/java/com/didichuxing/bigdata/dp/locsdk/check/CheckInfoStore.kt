package com.didichuxing.bigdata.dp.locsdk.check

/**
 * Holds the latest location stability report for display.
 */
object CheckInfoStore {
    /**
     * Volatile so a report set on one thread is seen by readers on any other.
     */
    @Volatile
    private var info: String = ""

    fun setInfo(info: String) {
        this.info = info
    }

    fun getInfo(): String = info
}
