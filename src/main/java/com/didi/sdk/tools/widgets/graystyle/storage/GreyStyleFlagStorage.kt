package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * Keeps the grey-style flag between starts: the flag fetched now applies at the next start.
 */
interface GreyStyleFlagStorage {

    /**
     * Returns the value saved at an earlier start.
     */
    fun isGreyStyleEnabled(): Boolean

    fun setGreyStyleEnabled(enabled: Boolean)
}
