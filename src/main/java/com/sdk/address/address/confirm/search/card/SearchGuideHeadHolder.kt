package com.sdk.address.address.confirm.search.card

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * The head of the search guide card: the chosen place's name and address.
 */
class SearchGuideHeadHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.destination_guide_head_item_layout, parent, false)
) {
    /**
     * The !! fails when the holder is built if the layout lacks the view, not later in bind.
     */
    private val titleTv: TextView = itemView.findViewById(R.id.destination_guide_head_title)!!
    private val contentTv: TextView = itemView.findViewById(R.id.destination_guide_head_content)!!

    /** With no items under it (onlyHead) or while the card is dragged, the address line is hidden. */
    fun bind(poi: RpcPoi?, isDrag: Boolean, onlyHead: Boolean) {
        val info = poi?.base_info
        // A null place or name sets empty text, so a reused holder keeps no old title.
        titleTv.text = info?.displayname ?: ""
        val address = info?.address
        contentTv.text = address ?: ""
        // Also hidden when the address is null or empty, so no blank line shows.
        contentTv.visibility = if (isDrag || onlyHead || TextUtils.isEmpty(address)) View.GONE else View.VISIBLE
    }
}
