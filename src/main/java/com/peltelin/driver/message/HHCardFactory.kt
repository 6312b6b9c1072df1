package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.Holder
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    /**
     * The view type is an index into four layouts; any value outside 0 to 3 yields no holder.
     */
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        val holder: Holder?
        when (viewType) {
            // Type 0 uses the plain text layout.
            0 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextHolder(view, callBack)
            }

            // Type 1 uses the speaker layout.
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerHolder(view, callBack)
            }

            // Type 2 uses the image layout.
            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageHolder(view, callBack)
            }

            // Type 3 uses the service notice layout.
            3 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeHolder(view, callBack)
            }

            else -> holder = null
        }

        // Null tells the caller that this factory has no card for the view type.
        return holder
    }
}
