/*
 * Binds privilege child items into a multitype RecyclerView list. onCreateViewHolder inflates the
 * row through view binding, and onBindViewHolder fills its three text views and sets a click
 * listener. A click always reports the item to the constructor callback first, then opens the jump
 * URL through BrowserLauncher when one is present.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BrowserLauncher
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

/**
 * 权益子项
 */
class PrivilegeCommonChildViewHolder(private val clickCallback: (PrivilegeChildItem) -> Unit) :
    ItemViewBinder<PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
       /**
        * attachToParent is false because the RecyclerView attaches the row itself.
        */
       return ViewHolder(HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeChildItem) {
        holder.binding.titleText.text = item.title
        holder.binding.subtitleText.text = StringUtils.formatText(item.subtitle, 24, HIGHLIGHT_COLOR, true)
        holder.binding.valueText.text = StringUtils.formatText(item.value, 24, HIGHLIGHT_COLOR, true)

        // The listener is replaced on every bind, so a recycled row captures the item it currently
        // shows.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            // The callback has already run by this point, so items without a URL still reach it.
            if (!StringUtils.isEmpty(item.jumpUrl)) {
                BrowserLauncher.getInstance().open(holder.itemView.context, item.jumpUrl.orEmpty())
            }
        }

    }

    companion object {
        /**
         * Resolved once when the companion object initializes, then shared by every bind.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
    }
}
