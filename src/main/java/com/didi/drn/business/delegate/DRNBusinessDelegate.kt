package com.didi.drn.business.delegate

import com.facebook.drn.api.ErrorViewDelegate

/**
 * What a business supplies to its DRN pages.
 */
interface DRNBusinessDelegate {
    /**
     * The error view to show after a fatal JS error; null for the default one.
     */
    fun errorViewDelegate(): ErrorViewDelegate?
}
