package com.didi.sdk.business.core.smartcall.api.config

import android.view.View

/**
 * The view that shows a smart call while it rings and runs.
 */
interface CallView {
    /**
     * Its view becomes a dialog's content, so it must not already have a parent.
     */
    fun getView(): View
}
