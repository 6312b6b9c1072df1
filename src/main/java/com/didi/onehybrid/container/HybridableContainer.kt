package com.didi.onehybrid.container

import android.app.Activity

/**
 * The screen that hosts a hybrid page and its bridge modules.
 */
interface HybridableContainer {
    /**
     * Bridge modules reach the hosting screen through this Activity.
     */
    fun getActivity(): Activity
}
