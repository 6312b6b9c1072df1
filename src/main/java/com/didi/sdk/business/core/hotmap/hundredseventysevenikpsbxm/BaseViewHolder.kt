package com.didi.sdk.business.core.hotmap.hundredseventysevenikpsbxm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** A row of the hot-map panel list, filled from its item. */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called on every bind. Rows are reused, so every view the holder sets must be set again.
     */
    abstract fun bind(item: KFPanelInfo.IMultiItemType)
}
