package com.didi.onehybrid

import com.didi.onehybrid.container.HybridableContainer

/**
 * A JS bridge module bound to the container that hosts its page.
 */
open class BaseHybridModule(@JvmField protected val mHybridContainer: HybridableContainer)
