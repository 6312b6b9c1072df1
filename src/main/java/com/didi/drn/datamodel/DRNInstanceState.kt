package com.didi.drn.datamodel

/**
 * Where a page's React engine came from.
 */
enum class DRNInstanceState {
    /**
     * UNKNOWN is used when the engine's source is not known.
     */
    UNKNOWN,
    PRELOAD
}
