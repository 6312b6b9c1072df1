package com.didi.sdk.business.core.carstatus.api.boom.model

/** One tag of an order-boom privilege. */
class TagInfo {
    /**
     * May be null; nothing here checks it.
     */
    var text: String? = null
}
