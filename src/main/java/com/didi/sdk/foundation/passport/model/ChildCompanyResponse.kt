package com.didi.sdk.foundation.passport.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Answer of dChangeTicket, switching to a sub-company. */
class ChildCompanyResponse : BaseNetResponse()
