/*
 * Binds the home list's JIN_GANG_WEI row to a HomeJinGangView, which the build factory creates and
 * wraps. A full bind reads the list from JinGangInfo, and a partial bind reads a list from the
 * payload map under "r". Both paths hand the list and the adapter position to the same view bind
 * call.
 */
package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.jingang.HomeJinGangView
import com.didi.sdk.business.core.home.model.HomePageInfo

class HomeHeaderJinGangWeiViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast throws ClassCastException for any other view type, so holders must come from build
     * or be given a HomeJinGangView.
     */
    private val jinGangView: HomeJinGangView = itemView as HomeJinGangView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Only JIN_GANG_WEI carrying JinGangInfo is bound; on a mismatch in a release build nothing
        // is rebound and the view keeps its previous content.
        if (itemData.type == HomeItemViewType.ItemViewType.JIN_GANG_WEI && itemData.data is HomePageInfo.JinGangInfo) {
            val jinGangInfo: HomePageInfo.JinGangInfo = itemData.data as HomePageInfo.JinGangInfo
            // This is an unchecked cast of jinGangList to a mutable list, and a null list reaches
            // the view as null.
            jinGangView.bind(jinGangInfo.jinGangList as MutableList<HomePageInfo.JinGangInfo.JinGang>?, position)
        } else if (AppConfig.getInstance().isDebug) {
            // Debug builds fail fast here, and the message names both the received and the
            // expected type.
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.JIN_GANG_WEI}")
        }
    }

    override fun bindPartial(payloads: MutableMap<String, Any?>, position: Int) {
        // Partial refresh: only rebind the list carried under the "r" payload key
        if (payloads.containsKey("r")) {
            // If the "r" value is null or not a List, the safe cast gives null and the view is
            // bound with null.
            jinGangView.bind(payloads["r"] as? MutableList<HomePageInfo.JinGangInfo.JinGang>, position)
        }
    }

    companion object {
        /**
         * The root is used only for its context, and no layout params are taken from it.
         */
        fun build(root: ViewGroup): HomeHeaderJinGangWeiViewHolder {
            val context = root.context
            val jinGangView = HomeJinGangView(context)
            return HomeHeaderJinGangWeiViewHolder(jinGangView)
        }
    }
}
