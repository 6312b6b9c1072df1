package com.didi.sdk.business.core.carstatus.api.boom.model

/** The order-boom part of an intercept: the privileges it offers. */
class HookInfoBoom {
    /**
     * Any field may be null, and tags may be missing or empty.
     */
    class PrivilegeInfo {
        var title: String? = null
        var content: String? = null
        var tags: List<TagInfo>? = null
    }
}
