/*
 * Builds a card Holder for a parent and view type, passing it a callback for reporting
 * unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {
    /**
     * The result is nullable, so callers must handle null.
     */
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    /**
     * ViewHolder回调
     */
    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
