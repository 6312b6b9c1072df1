package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the city picker, bound to one [ItemData]. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * itemData may be null; the binder must handle it.
     */
    abstract fun bind(itemData: ItemData?, position: Int)
}
