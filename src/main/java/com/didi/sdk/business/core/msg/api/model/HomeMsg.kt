package com.didi.sdk.business.core.msg.api.model

/** One message of the message box list. */
class HomeMsg {
    var title: String? = null
    var content: String? = null

    /** The card the message shows in: one of CardViewType's holder types. */
    var type: Int = 0

    /** The tab the message was fetched for. */
    var msgTabType: Int = 0
}
