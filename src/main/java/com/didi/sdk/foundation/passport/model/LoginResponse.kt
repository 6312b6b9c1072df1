package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dLogin/index. */
class LoginResponse : BaseNetResponse()
