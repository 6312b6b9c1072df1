/*
 * Binds the head row of the destination guide card from the poi's extend_info.dropOffCardInfo.
 * cardTop fills the title text and color. cardBottom fills the content line, with colored ranges
 * taken from its contentattribute list.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.matchColor
import com.sdk.address.util.setColor
import com.sdk.address.util.setStrokeColor
import com.sdk.address.util.setTColor
import com.sdk.address.util.tryCatch
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.poi.AddressAttribute

class DestinationHeadViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
                R.layout.destination_guide_head_item_layout, parent, false
        )
) {
    private val headerTv = itemView.findViewById<TextView>(R.id.destination_guide_head_title)!!
    private val contentTv = itemView.findViewById<TextView>(R.id.destination_guide_head_content)!!


    /**
     * The method returns without touching any view when poi is null or dropOffCardInfo is missing.
     * A missing cardTop leaves the title as it was.
     */
    fun setItem(poi: RpcPoi?) {
        if (poi == null) return
        poi.extend_info?.dropOffCardInfo?.apply {
            cardTop?.apply {
                headerTv.text = content
                headerTv.setTColor(contentColor)
            }

            // The content line shows only when cardBottom exists and has non-empty text. Otherwise
            // it is set to GONE.
            if (cardBottom != null && !TextUtils.isEmpty(cardBottom.content)) {
                contentTv.visibility = View.VISIBLE
                val contentStr = cardBottom.content
                val contentAttributeList: List<AddressAttribute?> = cardBottom.contentattribute
                val sp = SpannableString(contentStr)
                // Each attribute colors characters from location up to location + length, end
                // excluded. For example, location 3 and length 4 colors characters 3 to 6. Null
                // attributes and colors that fail matchColor are skipped.
                contentAttributeList.forEach { attribute ->
                    attribute?.apply {
                        if (matchColor(color)) {
                            // Color.parseColor throws on an unknown color string. setSpan throws
                            // when the range falls outside the text. Both calls run inside
                            // tryCatch.
                            tryCatch {
                                val span = ForegroundColorSpan(Color.parseColor(color))
                                sp.setSpan(span, location, location + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }

                    }
                }
                contentTv.text = sp
            } else {
                contentTv.visibility = View.GONE
            }
        }
    }

}
