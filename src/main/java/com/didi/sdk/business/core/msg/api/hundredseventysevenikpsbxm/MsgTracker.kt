package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

/** The message center's tracking, handed to the business's tracker. */
object MsgTracker {

    /** The business's tracker, set through MsgCenterConfig. */
    interface ITrackerDelegate
}
