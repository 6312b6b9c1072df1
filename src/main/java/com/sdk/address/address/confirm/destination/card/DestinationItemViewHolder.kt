/*
 * Binds one address row of the destination guide card from a PoiAddress. It sets the poi display
 * name and an optional recommendation label whose text, colors and border come from
 * extend_info.recTag. It sets the selected or unselected background and name color. After layout,
 * it caps the name width so the label still fits. Clicks on the row layout are wired separately
 * through setOnItemClickListener.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.matchColor
import com.sdk.address.util.setColor
import com.sdk.address.util.setStrokeColor
import com.sdk.address.util.setTColor
import com.sdk.address.util.tryCatch
import com.sdk.address.util.DisplayUtil

class DestinationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
                R.layout.destination_guidecard_address_item,
                parent,
                false
        )
) {

    private val nameTv = itemView.findViewById<TextView>(R.id.destination_item_name)!!
    private val labelTv = itemView.findViewById<TextView>(R.id.destination_item_label)!!
    private val itemLayout = itemView.findViewById<LinearLayout>(R.id.destination_item_layout)!!

    /**
     * The method returns without changing any view when the wrapper or its poi is null.
     */
    fun setItem(poiAddress: PoiAddress?) {
        if (poiAddress == null) {
            return
        }
        val poi = poiAddress.poi
        if(poi == null){
            return
        }
        nameTv.text = poi.base_info.displayname
        //设置label
        if (poi.extend_info?.recTag != null) {
            labelTv.visibility = View.VISIBLE
            labelTv.text = poi.extend_info.recTag.name
            labelTv.setTColor(poi.extend_info.recTag.contentColor)
            // mutate() gives this label its own drawable state, so recoloring does not change
            // other views that share the same background resource. The cast requires the label
            // background to be a GradientDrawable.
            val drawable = labelTv.background.mutate() as GradientDrawable
            drawable.setColor(poi.extend_info.recTag.backgroundColor)
            // borderWidth is truncated to an Int before it is applied as the stroke width.
            drawable.setStrokeColor(poi.extend_info.recTag.borderWidth.toInt(), poi.extend_info.recTag.borderColor)
            labelTv.background = drawable
        } else {
            labelTv.visibility = View.GONE
        }

        // Both branches set the background and the name color, so a recycled holder never keeps
        // the other row's selection look.
        if (poiAddress.isSelected) {
            itemLayout.setBackgroundResource(R.drawable.destination_point_guidecard_subpoi_item_selected_bg)
            nameTv.setTextColor(Color.parseColor("#FF00AA"))
        } else {
            itemLayout.setBackgroundResource(R.drawable.destination_guide_card_item_bg)
            nameTv.setTextColor(Color.parseColor("#000000"))
        }

        // limit the name width so the visible label still fits beside it
        nameTv.post {
            val width = itemLayout.width
            val marginEnd = DisplayUtil.dp2px(itemView.context, 34F)
            poi.extend_info?.recTag?.let { recTag ->
                if (labelTv.visibility == View.VISIBLE) {
                    try {
                        val textSize = labelTv.paint.measureText(recTag.name).toInt()
                        nameTv.maxWidth = width - textSize - marginEnd
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }


    /**
     * The listener goes on the row layout rather than on itemView. Passing null clears it.
     */
    fun setOnItemClickListener(listener: View.OnClickListener?) {
        itemLayout.setOnClickListener(listener)
    }

}
