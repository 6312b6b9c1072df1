package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** Keeps the message list's current page, the base of its next request. */
class RequestParamsManager {
    var currentPage: Int = 1
        private set

    fun setCurrentPage(page: Int) {
        currentPage = page
    }
}
