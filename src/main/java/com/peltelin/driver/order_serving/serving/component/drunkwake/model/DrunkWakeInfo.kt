package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer of the drunk-passenger reminder (dDrunkReminder) for an order. */
class DrunkWakeInfo : BaseNetResponse()
