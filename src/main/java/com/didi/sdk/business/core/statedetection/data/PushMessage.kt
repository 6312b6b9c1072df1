package com.didi.sdk.business.core.statedetection.data

/** The detection result as the push carries it; both info lists come as JSON strings. */
class PushMessage {
    /**
     * A field the push leaves out keeps its default: 0 or null.
     */
    var status: Int = 0
    var message: String? = null
    var code: Int = 0
    var strongInfoJson: String? = null
    var level: Int = 0
    var title: String? = null
    var weakInfoJson: String? = null
    var timestamp: Long = 0
}
