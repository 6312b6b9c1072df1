package com.facebook.drawable.base

/**
 * Lets callers release cached drawing data without knowing the concrete drawable type.
 */
interface DrawableWithCaches {
    /**
     * Drops the caches held by this drawable.
     */
    fun dropCaches()
}
