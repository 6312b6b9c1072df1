/*
 * Binds the home list's TYPE_HEADER row to a HomeHeaderContainerView, which the build factory
 * creates. A full bind passes the whole HeaderInfo to the view, and a partial bind forwards the
 * payload map unchanged, so the view decides which keys it handles.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * Casting here fails at construction unless itemView is a HomeHeaderContainerView, which build
     * always supplies.
     */
    private val headerView: HomeHeaderContainerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only TYPE_HEADER carrying HeaderInfo is bound; on a mismatch a release build skips binding
        // silently, while debug throws.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_HEADER && itemData.data is HomePageInfo.HeaderInfo) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
        }else if(AppConfig.getInstance().isDebug) {
            // Only debug builds reach this, so a row with the wrong type or data surfaces during
            // development.
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_HEADER}")
        }
    }


    override fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {
        // No key filtering happens here, and an empty map is still forwarded to the view.
        headerView.bindPartial(payloads)
    }


    companion object {
        /**
         * The root serves only as the source of the context for the new header view.
         */
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            val context = root.context
            val headerView = HomeHeaderContainerView(context)
            return HomeHeaderViewHolder(headerView)
        }
    }
}
