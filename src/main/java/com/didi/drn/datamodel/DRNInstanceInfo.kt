package com.didi.drn.datamodel

import com.didi.drn.api.core.DRNContainer
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.core.DRNInstanceConfig

/**
 * One page's React instance: its configs, state, and the container told of its progress.
 */
class DRNInstanceInfo(
    val config: DRNInstanceConfig,
    val baseConfig: DRNInstanceConfig,
    var state: DRNInstanceState,
    val performanceListener: DRNContainer?,
    val engineStateListener: DRNContainer?,
    val delegate: DRNBusinessDelegate?
)
