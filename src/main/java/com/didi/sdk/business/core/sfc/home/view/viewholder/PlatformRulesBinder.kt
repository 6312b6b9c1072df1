/*
 * Renders the home page platform-rules list item. The binder builds a HomePlatformRulesView in
 * code, with no layout inflation, and wraps it as the holder's item view. Each bind passes the
 * item's rules to that view.
 */
package com.didi.sdk.business.core.sfc.home.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.sfc.home.model.uimodel.ListType
import com.didi.sdk.business.core.sfc.home.view.component.HomePlatformRulesView

import me.drakeet.multitype.ItemViewBinder

/**
 * 首页平台规则渲染类
 */
class PlatformRulesBinder : ItemViewBinder<ListType.PlatformRules, PlatformRulesBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ListType.PlatformRules) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HomePlatformRulesView(parent.context))
    }

    class ViewHolder(private val view: HomePlatformRulesView) : RecyclerView.ViewHolder(view) {

        fun bind(data: ListType.PlatformRules) {
            // This runs on every bind, including for recycled holders, so the view receives the
            // current item's rules each time.
            view.bind(data.rules)
        }
    }
}
