package com.didi.sdk.business.core.msg.api.model

/**
 * The message box's count of unread messages after a card changed it.
 */
data class UnReadMsgCountChangedMsg(val unreadCount: Int)
