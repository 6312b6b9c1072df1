package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

/** What the hosting business lets the message center do; set through MsgCenterConfig. */
interface IBusinessFunction
