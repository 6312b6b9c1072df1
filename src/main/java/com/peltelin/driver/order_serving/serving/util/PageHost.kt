package com.peltelin.driver.order_serving.serving.util

import android.content.Intent

/** A page that opens other pages of the order flow; an Activity already is one. */
interface PageHost {
    /**
     * Same signature as Activity.startActivity, so an Activity fulfils it with no extra code.
     */
    fun startActivity(intent: Intent)
}
