package com.kf.universal.base.paytrack

import com.kf.universal.open.param.UniversalPayParams

/**
 * The params of the order being paid, which every pay event carries.
 */
object PayParamsStore {
    /**
     * Null until an order is set; pay events must handle its absence.
     */
    var payParams: UniversalPayParams? = null
}
