/*
 * Binds one search-result row in a RecyclerView. The holder inflates the row layout once and keeps
 * the name text, tag label and row container, which setItem fills from a PoiAddress. setItem shows
 * or hides the tag and switches the background and name colour by selection. In a posted task it
 * then caps the name width so the tag still fits. setMarginBottom and setOnItemClickListener act
 * on the same row container and do not depend on setItem.
 */
package com.sdk.address.address.confirm.search.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.address.confirm.destination.card.PoiAddress
import com.sdk.address.util.matchColor
import com.sdk.address.util.setColor
import com.sdk.address.util.setStrokeColor
import com.sdk.address.util.setTColor
import com.sdk.address.util.tryCatch
import com.sdk.address.util.DensityUtil

class SearchItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.search_guidecard_address_item,
            parent, false
        )
    ) {
    private val nameTv: TextView = itemView.findViewById(R.id.search_item_name)!!
    private val labelTv: TextView = itemView.findViewById(R.id.search_item_label)!!
    private val itemLayout: LinearLayout = itemView.findViewById(R.id.search_item_layout)!!
    fun setItem(poiAddress: PoiAddress?) {
        // Returns without touching any view, so a recycled holder keeps the previous row's text,
        // tag and colours when given a null address or poi.
        if (poiAddress == null || poiAddress.poi == null)
            return
        val poi = poiAddress.poi!!
        this.nameTv.text = poi.base_info.displayname
        if (poi.extend_info?.recTag != null) {
            labelTv.visibility = View.VISIBLE
            labelTv.text = poi.extend_info.recTag.name
            labelTv.setTColor(poi.extend_info.recTag.contentColor)
            // mutate() gives this label its own drawable state, so recolouring one row's tag does
            // not change other views sharing the same background.
            val gradientDrawable = labelTv.background.mutate() as GradientDrawable
            gradientDrawable.setColor(poi.extend_info.recTag.backgroundColor)
            gradientDrawable.setStrokeColor(poi.extend_info.recTag.borderWidth.toInt(),
                poi.extend_info.recTag.borderColor
            )
            labelTv.background = gradientDrawable
        } else {
            // GONE removes the tag from layout, and the posted width step below then skips the
            // cap.
            labelTv.visibility = View.GONE
        }
        if (poiAddress.isSelected) {
            itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
            nameTv.setTextColor(Color.parseColor("#1586F0"))
        } else {
            itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
            nameTv.setTextColor(Color.parseColor("#000D33"))
        }
        // 更新名字最大长度
        nameTv.post {
            // Runs after the current pass so the row has a measured width. For example, a 300px
            // row with a 60px tag text and a 68px margin gives the name a 172px maxWidth.
            val itemLayoutWidth = itemLayout.width
            val margin = DensityUtil.dp(itemView.context, 34f)
            val label = poi.extend_info?.recTag
            label?.let {
                if (labelTv.visibility == View.VISIBLE) {
                    try {
                        // Only the tag text is measured, not its padding or border, which the
                        // fixed margin has to cover.
                        val width = labelTv.paint.measureText(it.name).toInt()
                        nameTv.maxWidth = itemLayoutWidth - width - margin
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    fun setMarginBottom(marginBottom: Float) {
        val param = itemLayout.layoutParams as LinearLayout.LayoutParams
        // toInt truncates, so 8.9f becomes an 8px margin.
        val bottomMargin = marginBottom.toInt()
        param.bottomMargin = bottomMargin
    }

    fun setOnItemClickListener(onClickListener: View.OnClickListener?) {
        // A null listener clears any click handling on the row.
        itemLayout.setOnClickListener(onClickListener)
    }
}
