/*
 * Binds one privilege entry to a RecyclerView row for a multitype adapter. onCreateViewHolder
 * inflates the item layout through view binding. onBindViewHolder fills the title, the highlighted
 * content and the tag flow layout from the item. The ViewHolder keeps only the binding, so each
 * bind can reach the views directly.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.ViewUtils
import com.didi.sdk.tools.utils.StringUtils

import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {
    companion object {
        /**
         * Resolved once, when the companion is first used, and shared by every bind.
         */
        private val HIGHLIGHT_COLOR = ViewUtils.getColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        ViewUtils.setText(holder.binding.tvContent, StringUtils.highlight(item.content, 24, HIGHLIGHT_COLOR, true))
        // The safe cast gives null when tags is not a MutableList, and the layout then receives
        // null instead of failing.
        holder.binding.tagFlowLayout.setTags(item.tags as? MutableList<TagInfo>)
    }

    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
