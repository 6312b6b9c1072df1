/*
 * Wraps the platform-rules widget as a home-list row: build creates the widget from the parent's
 * context and wraps it, and bind passes a matching ServInfo payload on to that widget.
 */
package com.didi.sdk.business.core.home.component.viewholder.protocol

import android.view.View
import android.view.ViewGroup

import com.didi.sdk.business.api.BusinessSdk
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.protocol.HomePlatformRulesView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * description：平台规则View层的容器ViewHolder
 */
class HomePlatformRulesViewHolder(itemView: View) : HHHomeListAdapter.AbsViewHolder(itemView) {

    /**
     * The cast holds only because build passes a HomePlatformRulesView; constructing the holder
     * with any other View throws ClassCastException.
     */
    private val _view: HomePlatformRulesView = (itemView as HomePlatformRulesView)

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Binds only when the type is TYPE_PLATFORM_RULES and the payload is a ServInfo; any other
        // item leaves the view showing whatever it last held.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES && itemData.data is HomePageInfo.ServInfo) {
            _view.bind((itemData.data as HomePageInfo.ServInfo))
        } else if (BusinessSdk.getInstance().isDebug()) {
            // A mismatch fails fast only in debug builds; release builds skip it silently.
            throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_PLATFORM_RULES}")
        }
    }

    companion object {
        fun build(root: ViewGroup): HomePlatformRulesViewHolder {
            // root supplies only the context; the new view is not attached to it here.
            return HomePlatformRulesViewHolder(HomePlatformRulesView(root.context))
        }
    }
}
