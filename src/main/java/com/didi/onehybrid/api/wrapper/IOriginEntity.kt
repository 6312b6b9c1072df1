package com.didi.onehybrid.api.wrapper

/**
 * A wrapper over a WebView engine object; hands back the wrapped platform object.
 */
interface IOriginEntity {
    /**
     * Callers cast the result to the engine's own type; it may be null.
     */
    fun getOriginEntity(): Any?
}
