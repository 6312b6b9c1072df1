package com.peltelin.driver.order_serving.traveldetail

import android.app.Activity
import android.os.Bundle
import com.didi.sdk.tools.widgets.KfTextView

/** The serial order's detail page, opened from the serial-order card with its order id. */
class SubTravelDetailActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows only the order id passed as params_oid; a missing extra gives null text.
        setContentView(KfTextView(this).also { it.text = intent.getStringExtra("params_oid") })
    }
}
