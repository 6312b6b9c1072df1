package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.RecommendItem
import me.drakeet.multitype.ItemViewBinder

/** One recommended place of the hot-map card: its name; a tap asks to navigate there. */
class CommonHotMapRecommendItemViewBinder(
    private val mContext: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo?, type: Int) -> Unit
) : ItemViewBinder<RecommendItem, CommonHotMapRecommendItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = LinearLayout(mContext)
        root.orientation = LinearLayout.VERTICAL
        // Made in code rather than inflated in the list, so the row sets its own params: full list
        // width.
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val name = TextView(mContext)
        // Padding is in pixels.
        name.setPadding(0, 24, 0, 24)
        val divider = android.view.View(mContext)
        divider.setBackgroundColor(0xFFE0E0E0.toInt())
        root.addView(name)
        // A line one pixel high across the row.
        root.addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
        return ViewHolder(root, name, divider)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecommendItem) {
        holder.name.text = item.name
        // GONE also drops the line's space; rows are reused, so both states are set on every bind.
        holder.divider.visibility = if (item.showDivider) android.view.View.VISIBLE else android.view.View.GONE
        // Set again on each bind, so a reused row navigates to its current place.
        holder.itemView.setOnClickListener {
            // Always TYPE_NAVIGATE; the callback tells taps apart by this type.
            callback.invoke(MapServiceProvider.NavInfo(item.name, item.lat, item.lng), TYPE_NAVIGATE)
        }
    }

    class ViewHolder(root: android.view.View, val name: TextView, val divider: android.view.View) : RecyclerView.ViewHolder(root)

    companion object {
        /** The callback's type of a tap on a place: navigate to it. */
        const val TYPE_NAVIGATE = 1
    }
}
