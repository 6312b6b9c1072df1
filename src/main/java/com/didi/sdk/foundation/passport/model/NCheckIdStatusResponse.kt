package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dCheckIdCardStatus/index: whether the driver's ID card still needs checking (errno says). */
class NCheckIdStatusResponse : BaseNetResponse()
