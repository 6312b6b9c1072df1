package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The server's answer to the begin-charge request of an order. */
class NOrderBeginChargeResponse : BaseNetResponse()
