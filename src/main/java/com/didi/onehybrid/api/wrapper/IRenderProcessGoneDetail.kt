package com.didi.onehybrid.api.wrapper

/**
 * Why the renderer process of a web view went away.
 */
interface IRenderProcessGoneDetail : IOriginEntity {
    /**
     * false means the system ended the renderer, most often to reclaim memory.
     */
    fun didCrash(): Boolean
    fun rendererPriorityAtExit(): Int
}
