package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** One list request: the page, how it refreshes (1 loads more, 2 refreshes with cache fallback), the tab. */
class RequestParams(val pageNumber: Int, val refreshType: Int, val tabType: Int)
