package com.peltelin.driver.message.holder

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.Holder
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.peltelin.driver.R

/**
 * A message-box card of the text kind.
 */
class TextHolder(view: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(view, callBack) {
    /**
     * Null when the layout has no view of this id; bind then sets nothing and does not fail.
     */
    val title: TextView? = view.findViewById(R.id.msgbox_item_text_title)

    override fun bind(msg: HomeMsg) {
        title?.text = msg.title
    }
}
