/*
 * Builds holders for message-list cards. createCard maps each supported view type to its own item
 * layout, inflates that layout against the parent and wraps the view in the matching holder class.
 * Every holder is given the same callBack unchanged. Supporting a new card type means adding a
 * branch with both a layout and a holder.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.CardViewType
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.Holder
import com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory : ICardFactory {
    /**
     * The view type is one of [CardViewType]'s holder types; any other value yields no holder.
     */
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        val holder: Holder?
        when (viewType) {
            CardViewType.HOLDER_TYPE_TEXT -> {
                // Passing false lets the parent supply layout params without adding the view to
                // it, which leaves attaching the view to the list.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                holder = TextHolder(view, callBack)
            }

            // Broadcast cards are paired with the speaker layout and SpeakerHolder.
            CardViewType.HOLDER_TYPE_BROADCAST -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                holder = SpeakerHolder(view, callBack)
            }

            // Picture cards use the image layout and ImageHolder.
            CardViewType.HOLDER_TYPE_PIC -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                holder = ImageHolder(view, callBack)
            }

            CardViewType.HOLDER_TYPE_SERVICE_NOTICE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                holder = ServiceNoticeHolder(view, callBack)
            }

            else -> holder = null
        }

        return holder
    }
}
